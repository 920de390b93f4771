package com.landemex.airtravel.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.common.view.TopNavView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the common-info and invoice tests share: following the screens the app starts. */
final class Screens {
    private Screens() {
    }

    /** The screen the given one started last, created and shown with the intent it was given. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Clicks the nav bar's right text (save / confirm) of a screen. */
    static void save(Activity activity) {
        TopNavView nav = activity.findViewById(R.id.peaf_common_nav_menu);
        View right = nav.getRightTitleView().hasOnClickListeners() ? nav.getRightTitleView() : nav.getRightFrame();
        TestSupport.click(right);
    }

    /** Waits until the child screen closes, then hands its result to the screen that started it. */
    static void back(Activity parent, final Activity child) throws Exception {
        TestSupport.waitFor("close of " + child.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return child.isFinishing();
            }
        });
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits until the list shows n rows. */
    static void rows(final RecyclerView list, final int n) throws Exception {
        TestSupport.waitFor(n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == n && list.getChildCount() == n;
            }
        });
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the row left as a finger does, so its menu shows, and returns the menu's button. */
    static View menu(RecyclerView list, int position, int buttonId) {
        View item = row(list, position);
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View button = item.findViewById(buttonId);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        assertTrue("menu shows", at[0] + button.getWidth() <= list.getWidth() && at[0] >= 0);
        return button;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a view of the screen shows the text (dialogs drawn over the content included). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
