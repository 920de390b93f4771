package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 让嵌在ScrollView等滚动容器里的RecyclerView按全部item计算自身大小
 * <p>
 * When the list's size along its orientation is not fixed (wrap_content, or any size inside a
 * ScrollView), the list measures every item, item decorations and margins included, and takes
 * their total, capped by an at-most size. A fixed size (an exact size or match_parent in a sized
 * parent) is kept, and the list then scrolls as usual.
 */
public class JiRecyclerViewLayoutManager extends LinearLayoutManager {

    private final Rect decorInsets = new Rect();

    public JiRecyclerViewLayoutManager(Context context) {
        super(context);
    }

    /**
     * Measuring is done here in onMeasure rather than by RecyclerView's own layout pass.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int mainMode = vertical ? heightMode : widthMode;
        if (mainMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        int paddingMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int paddingCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossSize = vertical ? widthSize : heightSize;
        int crossMode = vertical ? widthMode : heightMode;

        int total = 0;
        int widest = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, decorInsets);
            int usedWidth = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
                    + decorInsets.left + decorInsets.right;
            int usedHeight = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                    + decorInsets.top + decorInsets.bottom;
            int childWidthSpec = getChildMeasureSpec(widthSize, widthMode, usedWidth, lp.width, canScrollHorizontally());
            int childHeightSpec = getChildMeasureSpec(heightSize, heightMode, usedHeight, lp.height, canScrollVertically());
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth() + usedWidth - getPaddingLeft() - getPaddingRight();
            int childHeight = child.getMeasuredHeight() + usedHeight - getPaddingTop() - getPaddingBottom();
            total += vertical ? childHeight : childWidth;
            widest = Math.max(widest, vertical ? childWidth : childHeight);
            recycler.recycleView(child);
        }

        int main = total + paddingMain;
        if (mainMode == View.MeasureSpec.AT_MOST) {
            main = Math.min(main, vertical ? heightSize : widthSize);
        }
        int cross;
        if (crossMode == View.MeasureSpec.EXACTLY) {
            cross = crossSize;
        } else {
            cross = widest + paddingCross;
            if (crossMode == View.MeasureSpec.AT_MOST) {
                cross = Math.min(cross, crossSize);
            }
        }
        if (vertical) {
            setMeasuredDimension(Math.max(cross, getMinimumWidth()), Math.max(main, getMinimumHeight()));
        } else {
            setMeasuredDimension(Math.max(main, getMinimumWidth()), Math.max(cross, getMinimumHeight()));
        }
    }
}
