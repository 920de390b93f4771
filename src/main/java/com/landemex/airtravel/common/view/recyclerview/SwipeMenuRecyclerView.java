package com.landemex.airtravel.common.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 支持侧滑菜单的RecyclerView
 * <p>
 * Its items hold a SwipeMenuLayout (as the item's root or inside it), which does the swiping. The
 * list keeps one menu open at a time: a touch on any other row while a menu is open closes that
 * menu and is not passed on, so it neither clicks nor scrolls. A row that leaves the screen is
 * closed at once (SwipeMenuLayout closes itself when detached).
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * The current gesture only closed an open menu; it goes nowhere else.
     */
    private boolean swallowGesture;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Closes, with animation, every row whose menu shows.
     */
    public void smoothCloseMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            SwipeMenuLayout layout = findSwipeLayout(getChildAt(i));
            if (layout != null && layout.getScrollX() != 0) {
                layout.smoothCloseMenu();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swallowGesture = false;
            View touched = findChildViewUnder(e.getX(), e.getY());
            SwipeMenuLayout touchedLayout = touched == null ? null : findSwipeLayout(touched);
            boolean closedOther = false;
            for (int i = 0; i < getChildCount(); i++) {
                SwipeMenuLayout layout = findSwipeLayout(getChildAt(i));
                if (layout != null && layout != touchedLayout && layout.getScrollX() != 0) {
                    layout.smoothCloseMenu();
                    closedOther = true;
                }
            }
            if (closedOther) {
                swallowGesture = true;
                stopScroll();
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (swallowGesture) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * The SwipeMenuLayout of an item: the item itself or the first one found inside it.
     */
    private static SwipeMenuLayout findSwipeLayout(View view) {
        if (view instanceof SwipeMenuLayout) {
            return (SwipeMenuLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeMenuLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
