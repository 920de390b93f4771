/*
 * Drives GuideActivity with made-up touch events and MainActivity with intents. setUp calls
 * TestSupport.reset before each test, so no earlier test's EventBus subscribers or login statics
 * carry over. The guide test swipes forward, back and forward again while checking the page and
 * the open button. It then taps the button, checks that MainActivity was started and that the
 * guide's clouds stop moving once the guide is destroyed, and builds MainActivity from the
 * recorded intent. The second test builds MainActivity with a "from" extra and switches tabs.
 */
package com.landemex.airtravel;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.guide.GuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide's three pages lead to MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void guideFlingsToLastPageAndOpensMain() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = controller.get();
        ViewFlipper flipper = guide.findViewById(R.id.guide_flipper);
        View open = guide.findViewById(R.id.iv_open_btn);

        // Swiping from x 400 to x 100 moves leftward and advances the flipper one page.
        fling(guide, 400, 100);
        fling(guide, 400, 100);
        // Index 2 is the third and last page, and only there is the open button visible.
        assertEquals(2, flipper.getDisplayedChild());
        assertEquals(View.VISIBLE, open.getVisibility());
        // The reverse swipe, from 100 to 400, goes back to page 1 and hides the button again.
        fling(guide, 100, 400);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(View.GONE, open.getVisibility());
        // This returns to the last page so the open button can be tapped.
        fling(guide, 400, 100);

        open.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Gone, the guide's clouds drift no more.
        controller.destroy();
        // The cloud's offset is read after destroy and again after the main looper has run one
        // second further; with a tolerance of 0 the test passes only if the cloud has not moved at
        // all.
        View cloud = guide.findViewById(R.id.cloud_one);
        float x = cloud.getTranslationX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(x, cloud.getTranslationX(), 0f);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity built from the guide's intent opens on the home tab, with the order tab
        // gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_order).getVisibility());
    }

    @Test
    public void mainOpensOrdersAfterPayment() {
        // A "from" value of "1" makes MainActivity open straight on the order tab, which the test
        // name ties to arriving after a payment.
        Intent intent = new Intent().putExtra("from", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_order).getVisibility());
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_mine).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_order).getVisibility());
    }

    /** A quick horizontal swipe from fromX to toX, handed to the activity as the screen would. */
    static void fling(GuideActivity activity, float fromX, float toX) {
        // All three events share the down time t and are stamped 0, 50 and 100 ms later, at a
        // fixed y of 300. A swipe from 400 to 100 thus covers 300 px in 100 ms, and the MOVE at
        // the midpoint gives the gesture a path between the two ends.
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }
}
