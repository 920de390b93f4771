/*
 * Forces a calendar cell's measured height to equal its measured width, so the cells that share a
 * row's width come out square; drawing and cell types come from BaseCellView.
 */
package com.landemex.airtravel.common.view.calender.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 正方形的日历单元格：高度等于宽度
 */
public class SquareCellView extends BaseCellView {

    public SquareCellView(Context context) {
        super(context);
    }

    public SquareCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width the parent allowed is kept, and the height the text asked for is dropped.
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
