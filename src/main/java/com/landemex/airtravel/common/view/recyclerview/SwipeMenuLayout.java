package com.landemex.airtravel.common.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 侧滑菜单的item布局，放在SwipeMenuRecyclerView的item里
 * <p>
 * Holds two children: the row's content first, laid out at the full width, and then its menu
 * (for example the edit and delete buttons), laid out just past the right edge at its own measured
 * width. Dragging the row left scrolls the menu into view; on release it opens or closes, by the
 * fling or, failing one, by whether more than half of the menu shows. While the menu is open a tap
 * on the content closes it instead of reaching the content. Without a second child the row does
 * not swipe.
 * <p>
 * The row has a right menu only, so the "menu" and "right menu" methods of SwipeSwitch act on the
 * same menu. The int argument of smoothOpenRightMenu and smoothCloseMenu is the animation length
 * in milliseconds.
 */
public class SwipeMenuLayout extends FrameLayout implements SwipeSwitch {

    private static final int DEFAULT_DURATION = 200;

    private final int touchSlop;
    private final int minFlingVelocity;

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * The gesture started on the content while the menu was open; it closes the menu on release.
     */
    private boolean closeOnUp;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * The menu's width in pixels, which is also how far the row scrolls when open.
     */
    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        View content = getContentView();
        if (content != null) {
            int childTop = getPaddingTop() + ((LayoutParams) content.getLayoutParams()).topMargin;
            int childLeft = getPaddingLeft() + ((LayoutParams) content.getLayoutParams()).leftMargin;
            content.layout(childLeft, childTop, childLeft + content.getMeasuredWidth(), childTop + content.getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null) {
            int childTop = getPaddingTop() + ((LayoutParams) menu.getLayoutParams()).topMargin;
            menu.layout(width, childTop, width + menu.getMeasuredWidth(), childTop + menu.getMeasuredHeight());
        }
        // A menu that changed width must not stay scrolled further than it is wide.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                // With the menu open, a touch on the content is kept here to close the menu.
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reached when no child took the touch, or when it was kept to close the menu.
            startGesture(ev);
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The rest of the gesture is needed here to drag the row, so it is taken even when
                // the row is not clickable.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDragIfNeeded(ev)) {
                    cancelOwnTouch(ev);
                }
                if (dragging) {
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle();
                    endGesture();
                    return true;
                }
                if (closeOnUp) {
                    cancelOwnTouch(ev);
                    smoothCloseMenu();
                    endGesture();
                    return true;
                }
                endGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                }
                endGesture();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        dragging = false;
        closeOnUp = isMenuShowing() && ev.getX() < getWidth() - getScrollX();
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    private void endGesture() {
        dragging = false;
        closeOnUp = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * Starts a drag when the gesture moves sideways past the touch slop; true while dragging.
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (getMenuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            closeOnUp = false;
            lastX = ev.getX();
            stopAnimation();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    /**
     * Clears this view's pressed state and pending click once the gesture is no tap.
     */
    private void cancelOwnTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void settle() {
        float velocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getXVelocity();
        }
        if (velocity < -minFlingVelocity) {
            smoothOpenRightMenu();
        } else if (velocity > minFlingVelocity) {
            smoothCloseMenu();
        } else if (getScrollX() > getMenuWidth() / 2) {
            smoothOpenRightMenu();
        } else {
            smoothCloseMenu();
        }
    }

    private boolean isMenuShowing() {
        return getScrollX() != 0;
    }

    private void smoothScrollTo(int target, int duration) {
        stopAnimation();
        if (getScrollX() == target) {
            return;
        }
        if (duration <= 0) {
            scrollTo(target, 0);
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Closes the menu at once, without animation (for a row that is recycled or rebound).
     */
    private void closeMenuNow() {
        stopAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenuNow();
        super.onDetachedFromWindow();
    }

    @Override
    public void smoothOpenMenu() {
        smoothOpenRightMenu(DEFAULT_DURATION);
    }

    @Override
    public void smoothOpenRightMenu() {
        smoothOpenRightMenu(DEFAULT_DURATION);
    }

    /**
     * Opens the menu over duration milliseconds.
     */
    @Override
    public void smoothOpenRightMenu(int duration) {
        smoothScrollTo(getMenuWidth(), duration);
    }

    /**
     * The menu is fully open.
     */
    @Override
    public boolean isMenuOpen() {
        return isRightMenuOpen();
    }

    /**
     * Part of the menu shows: the row is scrolled, but not by exactly the menu's width.
     */
    @Override
    public boolean isMenuOpenNotEqual() {
        return isRightMenuOpenNotEqual();
    }

    @Override
    public boolean isRightMenuOpen() {
        int width = getMenuWidth();
        return width > 0 && getScrollX() >= width;
    }

    @Override
    public boolean isRightMenuOpenNotEqual() {
        return getScrollX() != 0 && getScrollX() != getMenuWidth();
    }

    @Override
    public void smoothCloseMenu() {
        smoothCloseMenu(DEFAULT_DURATION);
    }

    @Override
    public void smoothCloseRightMenu() {
        smoothCloseMenu(DEFAULT_DURATION);
    }

    /**
     * Closes the menu over duration milliseconds.
     */
    @Override
    public void smoothCloseMenu(int duration) {
        smoothScrollTo(0, duration);
    }
}
