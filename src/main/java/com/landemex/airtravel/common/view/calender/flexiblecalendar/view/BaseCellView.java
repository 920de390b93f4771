package com.landemex.airtravel.common.view.calender.flexiblecalendar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.landemex.airtravel.R;

/**
 * 日历单元格的基类：日期格和星期格都是它的子类
 * <p>
 * FlexibleCalendarView tells each date cell its type (one of the constants below) after the
 * cell drawer has styled it. A selected cell gets a filled circle with white text, today a ring;
 * the other types draw only their text. Before the drawer runs again on a reused cell, its text
 * colour goes back to the one it was created with, so a colour the drawer set for one type does
 * not stay for the next.
 */
public abstract class BaseCellView extends TextView {

    public static final int TODAY = 1;
    public static final int SELECTED = 2;
    public static final int REGULAR = 3;
    public static final int SELECTED_TODAY = 4;
    /**
     * A day of the previous or next month, shown to fill the first and last weeks.
     */
    public static final int OUTSIDE_MONTH = 5;

    private final ColorStateList defaultTextColors;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float ringWidth;
    private int cellType = REGULAR;

    public BaseCellView(Context context) {
        this(context, null);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextColors = getTextColors();
        markPaint.setColor(ContextCompat.getColor(context, R.color.main_blue));
        ringWidth = getResources().getDimension(R.dimen.calendar_today_ring_width);
        if (getGravity() == (Gravity.TOP | Gravity.START)) {
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Gives the text back the colour the cell was created with (from its XML).
     */
    public void resetTextColor() {
        setTextColor(defaultTextColors);
    }

    /**
     * Sets the type the cell shows, one of TODAY, SELECTED, REGULAR, SELECTED_TODAY and
     * OUTSIDE_MONTH. A selected cell's text turns white.
     */
    public void setCellType(int cellType) {
        this.cellType = cellType;
        if (isSelectedType()) {
            setTextColor(Color.WHITE);
        }
        invalidate();
    }

    public int getCellType() {
        return cellType;
    }

    private boolean isSelectedType() {
        return cellType == SELECTED || cellType == SELECTED_TODAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelectedType() || cellType == TODAY) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - ringWidth;
            if (radius > 0) {
                if (isSelectedType()) {
                    markPaint.setStyle(Paint.Style.FILL);
                } else {
                    markPaint.setStyle(Paint.Style.STROKE);
                    markPaint.setStrokeWidth(ringWidth);
                }
                canvas.drawCircle(cx + getScrollX(), cy + getScrollY(), radius, markPaint);
            }
        }
        super.onDraw(canvas);
    }
}
