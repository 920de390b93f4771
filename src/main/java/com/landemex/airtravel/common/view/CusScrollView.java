package com.landemex.airtravel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView，首页据此显示顶部栏
 */
public class CusScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    /**
     * Receives every scroll position change, with the same values as View.onScrollChanged.
     */
    public interface OnScrollChangedListener {
        /**
         * @param l    new horizontal scroll position
         * @param t    new vertical scroll position, 0 at the top
         * @param oldl previous horizontal scroll position
         * @param oldt previous vertical scroll position
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public CusScrollView(Context context) {
        super(context);
    }

    public CusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One listener at a time; null removes it.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
