/*
 * Takes the app from the guide to the main screen under Robolectric and records each screen in two
 * ways. start builds GuideActivity with setup(), swipes twice with StartTest.fling to reach the
 * last page, taps the open button, and builds MainActivity from the intent that tap started. show
 * first prints every visible non-empty text, walking the view tree depth first. It then lays the
 * decor view out at 720×1280, draws it into a bitmap and writes that bitmap as a PNG.
 */
package com.landemex.airtravel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the stand-in server and the
 * launcher under Robolectric, goes through the guide to MainActivity, prints what each screen
 * shows and writes target/screenshot-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + StandInServer.get().base);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        show(guide, "guide");
        // Each right-to-left swipe moves the guide's flipper on by one page, so two swipes go from
        // page 0 to page 2, where StartTest shows the open button becomes visible.
        StartTest.fling(guide, 400, 100);
        StartTest.fling(guide, 400, 100);
        guide.findViewById(R.id.iv_open_btn).performClick();
        // Robolectric records the started intent instead of launching it, so MainActivity is built
        // from that intent here; getNextStartedActivity also removes it from the queue.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        show(main, "main");
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // Robolectric does not size the window to a real screen, so an exact measure and layout
        // give every view bounds to draw at before draw is called.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the file goes to target/
        // only when the run starts at the module root and that directory exists; otherwise
        // FileOutputStream throws.
        File file = new File("target/screenshot-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children, so hidden pages
        // and gone headers print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their texts print too; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
