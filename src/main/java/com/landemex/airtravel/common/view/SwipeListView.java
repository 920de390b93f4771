package com.landemex.airtravel.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.landemex.airtravel.R;

/**
 * 可左滑显示右侧菜单的ListView
 * <p>
 * Each row is a horizontal layout: a part as wide as the list, then a menu of getRightViewWidth()
 * pixels that starts off-screen (the adapter sizes both). Dragging a row left scrolls it to show
 * the menu; on release it opens fully when more than half is showing, or closes. One row is open
 * at a time: a touch anywhere but on the open menu closes it and does nothing else. Rows close
 * when the adapter's data change or a row is recycled. The menu width comes from
 * app:swipeRightWidth, by default R.dimen.swipe_list_right_width.
 */
public class SwipeListView extends ListView {

    private static final int ANIMATION_DURATION = 200;

    private final int rightViewWidth;
    private final int touchSlop;

    /**
     * The row whose menu is showing, or null.
     */
    private View openRow;
    /**
     * The row under the current gesture.
     */
    private View touchedRow;
    private float downX;
    private float downY;
    private int startScroll;
    /**
     * Null until the gesture has moved past the touch slop, then whether it is a row drag.
     */
    private Boolean horizontal;
    /**
     * The gesture only closes the open row; it reaches neither the rows nor the list.
     */
    private boolean swallowGesture;

    private ListAdapter observedAdapter;
    private final DataSetObserver closeOnChange = new DataSetObserver() {
        @Override
        public void onChanged() {
            closeAllRows();
        }

        @Override
        public void onInvalidated() {
            closeAllRows();
        }
    };

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeListView);
        rightViewWidth = a.getDimensionPixelSize(R.styleable.SwipeListView_swipeRightWidth,
                getResources().getDimensionPixelSize(R.dimen.swipe_list_right_width));
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                closeRowNow(view);
                if (view == openRow) {
                    openRow = null;
                }
            }
        });
    }

    /**
     * Width in pixels of the menu each row hides on its right; the adapter gives the menu this
     * width.
     */
    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(closeOnChange);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(closeOnChange);
        }
        closeAllRows();
        super.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontal = null;
                swallowGesture = false;
                touchedRow = rowAt((int) ev.getX(), (int) ev.getY());
                if (openRow != null) {
                    boolean onOpenMenu = touchedRow == openRow && ev.getX() >= getWidth() - openRow.getScrollX();
                    if (!onOpenMenu) {
                        smoothScrollRow(openRow, 0);
                        openRow = null;
                        swallowGesture = true;
                        return true;
                    }
                }
                startScroll = touchedRow != null ? touchedRow.getScrollX() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal == null && decideDirection(ev) && horizontal) {
                    cancelListTouch(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && horizontal == null && decideDirection(ev) && horizontal) {
            cancelListTouch(ev);
        }
        if (horizontal != null && horizontal && touchedRow != null) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    cancelAnimation(touchedRow);
                    int scroll = (int) (startScroll + downX - ev.getX());
                    touchedRow.scrollTo(Math.max(0, Math.min(rightViewWidth, scroll)), 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (touchedRow.getScrollX() > rightViewWidth / 2) {
                        smoothScrollRow(touchedRow, rightViewWidth);
                        openRow = touchedRow;
                    } else {
                        smoothScrollRow(touchedRow, 0);
                        if (openRow == touchedRow) {
                            openRow = null;
                        }
                    }
                    horizontal = null;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Sets horizontal once the gesture has moved past the touch slop; true once it is set.
     */
    private boolean decideDirection(MotionEvent ev) {
        if (horizontal != null) {
            return true;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx < touchSlop && dy < touchSlop) {
            return false;
        }
        horizontal = touchedRow != null && rightViewWidth > 0 && dx > dy;
        if (horizontal && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * Ends the list's own handling of the gesture (pressed row, long press) once a row is being
     * dragged.
     */
    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private View rowAt(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return null;
        }
        return getChildAt(position - getFirstVisiblePosition());
    }

    private void smoothScrollRow(final View row, int target) {
        cancelAnimation(row);
        ValueAnimator animator = ValueAnimator.ofInt(row.getScrollX(), target);
        row.setTag(R.id.swipe_row_animator, animator);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                row.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void cancelAnimation(View row) {
        Object running = row.getTag(R.id.swipe_row_animator);
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
        }
        row.setTag(R.id.swipe_row_animator, null);
    }

    private void closeRowNow(View row) {
        cancelAnimation(row);
        row.scrollTo(0, 0);
    }

    private void closeAllRows() {
        for (int i = 0; i < getChildCount(); i++) {
            closeRowNow(getChildAt(i));
        }
        openRow = null;
    }
}
