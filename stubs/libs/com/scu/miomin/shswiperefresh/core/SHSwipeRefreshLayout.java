/*
 * Stand-in for SHSwipeRefreshLayout (com.scu.miomin.shswiperefresh), which no registry here
 * serves. It holds only the members the app calls. It wraps one scrolling child (a RecyclerView):
 * - pulling down while the child is at its top moves the child down over a header spinner;
 *   onRefreshPulStateChange(percent, NOT_OVER_TRIGGER_POINT or OVER_TRIGGER_POINT) follows the
 *   drag, and a release past the trigger point reports (1, START) and calls onRefresh();
 * - pulling up while the child is at its bottom does the same with the footer view,
 *   onLoadmorePullStateChange and onLoading();
 * - finishRefresh() / finishLoadmore() put the child back. isRefreshing() is true from the
 *   trigger until the matching finish call, for a refresh or a load-more.
 * The trigger point is 60dp of movement; the child moves half as far as the finger. Both direct
 * touch drags and nested scrolls that the child cannot consume are handled.
 */
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SHSwipeRefreshLayout extends FrameLayout {
    public static final int NOT_OVER_TRIGGER_POINT = 1;
    public static final int OVER_TRIGGER_POINT = 2;
    public static final int START = 3;

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DP = 60;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private final View mHeaderView;
    private View mFooterView;
    private SHSOnRefreshListener mListener;

    private boolean mRefreshing;
    private boolean mLoading;

    /** Finger movement since the drag started; > 0 pulls down, < 0 pulls up. */
    private float mPull;
    private float mOffset;
    private boolean mBeingDragged;
    private boolean mDragDown;
    private float mInitialY;
    private float mDragStartY;
    private boolean mNestedActive;

    public SHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIGGER_DP,
                getResources().getDisplayMetrics());
        mHeaderView = new ProgressBar(context);
        mHeaderView.setVisibility(INVISIBLE);
        addView(mHeaderView, new LayoutParams(LayoutParams.WRAP_CONTENT, mTriggerDistance,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFooterView = new ProgressBar(context);
        mFooterView.setVisibility(INVISIBLE);
        addView(mFooterView, new LayoutParams(LayoutParams.WRAP_CONTENT, mTriggerDistance,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        mListener = listener;
    }

    /** Replaces the view shown under the child while pulling up and loading more. */
    public void setFooterView(View footerView) {
        if (footerView == null || footerView == mFooterView) {
            return;
        }
        removeView(mFooterView);
        if (footerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        mFooterView = footerView;
        mFooterView.setVisibility(INVISIBLE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        applyOffset(mOffset);
    }

    /** True while a refresh or a load-more runs. */
    public boolean isRefreshing() {
        return mRefreshing || mLoading;
    }

    public void finishRefresh() {
        mRefreshing = false;
        if (mOffset > 0 && !mBeingDragged) {
            reset();
        }
    }

    public void finishLoadmore() {
        mLoading = false;
        if (mOffset < 0 && !mBeingDragged) {
            reset();
        }
    }

    // ---- touch handling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!canStartPull()) {
                    return false;
                }
                mInitialY = ev.getY();
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    if (!canStartPull()) {
                        return false;
                    }
                    checkStartDrag(ev.getY());
                }
                if (mBeingDragged) {
                    float pull = ev.getY() - mDragStartY;
                    // A drag keeps the direction it started in.
                    mPull = mDragDown ? Math.max(0, pull) : Math.min(0, pull);
                    onPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    mPull = 0;
                    reset();
                }
                return false;
        }
        return true;
    }

    private void checkStartDrag(float y) {
        View target = getTarget();
        float dy = y - mInitialY;
        if (dy > mTouchSlop && (target == null || !target.canScrollVertically(-1))) {
            mDragStartY = mInitialY + mTouchSlop;
            mBeingDragged = true;
            mDragDown = true;
            mPull = Math.max(0, y - mDragStartY);
        } else if (dy < -mTouchSlop && (target == null || !target.canScrollVertically(1))) {
            mDragStartY = mInitialY - mTouchSlop;
            mBeingDragged = true;
            mDragDown = false;
            mPull = Math.min(0, y - mDragStartY);
        }
    }

    // ---- nested scrolling (the child scrolled to its edge and the finger keeps going) ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && canStartPull() && !mBeingDragged;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        mNestedActive = true;
        mPull = 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling back towards the child's edge first takes back the pull.
        if (mNestedActive && !isRefreshing()) {
            if (mPull > 0 && dy > 0) {
                int used = (int) Math.min(dy, mPull);
                mPull -= used;
                consumed[1] = used;
                onPull();
            } else if (mPull < 0 && dy < 0) {
                int used = (int) Math.max(dy, mPull);
                mPull -= used;
                consumed[1] = used;
                onPull();
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        if (mNestedActive && !isRefreshing() && dyUnconsumed != 0) {
            if (dyUnconsumed < 0 && mPull >= 0) {
                mPull -= dyUnconsumed;
                onPull();
            } else if (dyUnconsumed > 0 && mPull <= 0) {
                mPull -= dyUnconsumed;
                onPull();
            }
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        if (mNestedActive) {
            mNestedActive = false;
            if (!mBeingDragged && mPull != 0) {
                release();
            }
        }
    }

    // ---- state ----

    private boolean canStartPull() {
        return isEnabled() && !isRefreshing() && getTarget() != null;
    }

    /** Moves the child with the finger and reports the pull state. */
    private void onPull() {
        float offset = mPull * DRAG_RATE;
        applyOffset(offset);
        if (mListener == null || offset == 0) {
            return;
        }
        float distance = Math.abs(offset);
        float percent = Math.min(1f, distance / mTriggerDistance);
        int state = distance >= mTriggerDistance ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT;
        if (offset > 0) {
            mListener.onRefreshPulStateChange(percent, state);
        } else {
            mListener.onLoadmorePullStateChange(percent, state);
        }
    }

    private void release() {
        float offset = mPull * DRAG_RATE;
        mPull = 0;
        if (offset >= mTriggerDistance) {
            mRefreshing = true;
            applyOffset(holdHeight(mHeaderView));
            if (mListener != null) {
                mListener.onRefreshPulStateChange(1f, START);
                mListener.onRefresh();
            }
        } else if (offset <= -mTriggerDistance) {
            mLoading = true;
            applyOffset(-holdHeight(mFooterView));
            if (mListener != null) {
                mListener.onLoadmorePullStateChange(1f, START);
                mListener.onLoading();
            }
        } else {
            reset();
        }
    }

    private void reset() {
        applyOffset(0);
    }

    private int holdHeight(View view) {
        int height = view.getHeight();
        return height > 0 ? height : mTriggerDistance;
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        if (offset > 0) {
            mHeaderView.setVisibility(VISIBLE);
            mHeaderView.setTranslationY(offset - holdHeight(mHeaderView));
        } else {
            mHeaderView.setVisibility(INVISIBLE);
        }
        if (offset < 0) {
            mFooterView.setVisibility(VISIBLE);
            mFooterView.setTranslationY(holdHeight(mFooterView) + offset);
        } else {
            mFooterView.setVisibility(INVISIBLE);
        }
    }

    /** The wrapped child: the first child that is not the header or the footer. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }
}
