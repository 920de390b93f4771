package com.landemex.airtravel;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in server, a clean app state, waiting, typing, logging in. */
public final class TestSupport {
    /** A user the seed data holds. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    private TestSupport() {
    }

    /** The stand-in server back at its seed, and the statics that outlive a test cleared. */
    public static StandInServer reset() throws Exception {
        StandInServer server = StandInServer.get();
        server.reset();
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        CommonResources.customerId = null;
        CommonResources.cusServiceTel = null;
        new CustomerService(App.getContext()).deleteAll();
        // A device has an ANDROID_ID, which login sends as deviceInfo; Robolectric's is unset.
        Settings.Secure.putString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        return server;
    }

    /** Idles the main looper until the condition holds; the app's requests run on Rx io threads. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Clicks a view as a user would and lets the click handler's follow-ups run. */
    public static void click(View view) {
        assertTrue("clickable " + view, view.performClick() || view.isClickable());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A page the stand-in serves, as text. */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity by password, as a user does, and waits for it to close. */
    public static void login(String phone, String password) throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        final LoginActivity login = controller.get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        click(login.findViewById(R.id.tv_login));
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }
}
