package com.landemex.airtravel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.landemex.airtravel.R;

/**
 * 角标：在一个角上画实心三角形，并沿斜边方向写一行字（如订单状态、距离）
 * <p>
 * The triangle takes half of the largest square that fits in the corner, cut along the diagonal,
 * and the text runs at 45 degrees across it, shrunk when it is too long for the triangle. XML
 * attributes (app:): clvText1, clvText1Color, clvText1Size, clvFillColor and clvPosition
 * (left_top, right_top (the default), left_bottom, right_bottom).
 */
public class CornerLabelView extends View {

    private static final int LEFT_TOP = 0;
    private static final int RIGHT_TOP = 1;
    private static final int LEFT_BOTTOM = 2;
    private static final int RIGHT_BOTTOM = 3;

    /**
     * Text centre, as a share of the distance from the diagonal to the corner.
     */
    private static final float TEXT_CENTRE = 0.42f;
    private static final float SQRT2 = (float) Math.sqrt(2);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private String text1;
    private float textSize;
    private int position;
    private int defaultSize;

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSize = getResources().getDimensionPixelSize(R.dimen.corner_label_size);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerLabelView, defStyleAttr, 0);
        text1 = a.getString(R.styleable.CornerLabelView_clvText1);
        textSize = a.getDimension(R.styleable.CornerLabelView_clvText1Size,
                getResources().getDimension(R.dimen.corner_label_text_size));
        textPaint.setColor(a.getColor(R.styleable.CornerLabelView_clvText1Color,
                ContextCompat.getColor(context, R.color.white)));
        fillPaint.setColor(a.getColor(R.styleable.CornerLabelView_clvFillColor,
                ContextCompat.getColor(context, R.color.main_blue)));
        position = a.getInt(R.styleable.CornerLabelView_clvPosition, RIGHT_TOP);
        a.recycle();
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Sets the label's text; null or "" leaves only the triangle.
     */
    public void setText1(String text) {
        this.text1 = text;
        invalidate();
    }

    /**
     * Sets the triangle's colour, a colour value (not a resource id).
     */
    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        if (side <= 0) {
            return;
        }
        boolean left = position == LEFT_TOP || position == LEFT_BOTTOM;
        boolean top = position == LEFT_TOP || position == RIGHT_TOP;
        float x0 = left ? getPaddingLeft() : getWidth() - getPaddingRight() - side;
        float y0 = top ? getPaddingTop() : getHeight() - getPaddingBottom() - side;
        float x1 = x0 + side;
        float y1 = y0 + side;

        // The triangle keeps the corner and the two sides meeting there.
        path.reset();
        switch (position) {
            case LEFT_TOP:
                path.moveTo(x0, y0);
                path.lineTo(x1, y0);
                path.lineTo(x0, y1);
                break;
            case LEFT_BOTTOM:
                path.moveTo(x0, y0);
                path.lineTo(x1, y1);
                path.lineTo(x0, y1);
                break;
            case RIGHT_BOTTOM:
                path.moveTo(x1, y0);
                path.lineTo(x1, y1);
                path.lineTo(x0, y1);
                break;
            default:
                path.moveTo(x0, y0);
                path.lineTo(x1, y0);
                path.lineTo(x1, y1);
                break;
        }
        path.close();
        canvas.drawPath(path, fillPaint);

        if (text1 == null || text1.length() == 0) {
            return;
        }
        // The diagonal passes through the centre of the square; the corner is side / sqrt(2)
        // away from it. The canvas is turned so the text runs parallel to the diagonal.
        float depth = side / SQRT2;
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centre = depth * TEXT_CENTRE;
        // The triangle narrows towards the corner: at the text's outer edge it is this wide.
        float room = 2 * (depth - centre - textHeight / 2) * 0.9f;
        float textWidth = textPaint.measureText(text1);
        if (room > 0 && textWidth > room) {
            textPaint.setTextSize(textSize * room / textWidth);
            fm = textPaint.getFontMetrics();
        }
        float cx = x0 + side / 2;
        float cy = y0 + side / 2;
        canvas.save();
        canvas.rotate(top == left ? -45 : 45, cx, cy);
        float lineCentre = top ? cy - centre : cy + centre;
        canvas.drawText(text1, cx, lineCentre - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
