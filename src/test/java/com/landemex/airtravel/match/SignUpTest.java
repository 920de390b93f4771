/*
 * Follows a guest, who has no player record after reset, from the event home's sign-up button
 * through login, the player form, the guardian form and the success screen. Each screen is built
 * from the intent the one before it started. Toasts check that sex and age are required, the store
 * is read to confirm the saved player, and the success screen must show the assigned number.
 * Finally the home, rebuilt from the success screen's intent, shows the user as signed up.
 */
package com.landemex.airtravel.match;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.match.EventHomePageActivity;
import com.landemex.airtravel.ui.match.MatchGuarInfActivity;
import com.landemex.airtravel.ui.match.MatchSignUpProcessActivity;
import com.landemex.airtravel.ui.match.SuccessSignUpActivity;
import com.landemex.airtravel.ui.match.fragment.MatchFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.match.MatchScreens.row;
import static com.landemex.airtravel.match.MatchScreens.text;
import static com.landemex.airtravel.match.MatchScreens.waitRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A guest signs up from the event home through login, two forms and the player number. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Used only to read back the stored player record.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
    }

    @Test
    public void guestLogsInSignsUpAndGetsPlayerNumber() throws Exception {
        // No login has happened, so the home shows the guest state.
        EventHomePageActivity home = Robolectric.buildActivity(EventHomePageActivity.class).setup().get();
        RecyclerView main = MatchScreens.list(home, MatchFragmentNew.class);
        // One header row plus the three news items present after reset.
        waitRows(main, 1 + 3);
        // The person button stays hidden until the user is signed up.
        assertEquals(View.GONE, home.findViewById(R.id.person_home).getVisibility());
        assertEquals("立即报名", text(row(main, 0), R.id.sign_text));
        click(row(main, 0).findViewById(R.id.rl_sign_up));
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        // The isSignUp flag makes login go on to the sign-up form instead of simply closing.
        assertEquals("yes", toLogin.getStringExtra("isSignUp"));

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_login_phone, TestSupport.PHONE);
        type(login, R.id.et_login_password, TestSupport.PASSWORD);
        click(login.findViewById(R.id.tv_login));
        // Login completes asynchronously; only once the screen finishes is its next intent, to the
        // form, in place.
        TestSupport.waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent toForm = shadowOf(login).getNextStartedActivity();
        assertEquals(MatchSignUpProcessActivity.class.getName(), toForm.getComponent().getClassName());

        MatchSignUpProcessActivity player = Robolectric.buildActivity(MatchSignUpProcessActivity.class, toForm).setup().get();
        type(player, R.id.match_name, "张小飞");
        // A name alone fails the check, and sex is the next field reported.
        click(player.findViewById(R.id.next_btn));
        assertEquals("请选择性别", TestSupport.lastToast());
        click(player.findViewById(R.id.sex));
        pick(1);                                        // 女
        click(player.findViewById(R.id.area));
        // The area picker has two levels, province then city, so two rows are tapped.
        pick(1, 1);                                     // 广东, 深圳市
        assertEquals("女", text(player.getWindow().getDecorView(), R.id.sex));
        assertEquals("广东深圳市", text(player.getWindow().getDecorView(), R.id.area));
        click(player.findViewById(R.id.next_btn));
        // The guardian screen's intent is read straight after the click, with no wait.
        Intent toGuardian = shadowOf(player).getNextStartedActivity();

        MatchGuarInfActivity guardian = Robolectric.buildActivity(MatchGuarInfActivity.class, toGuardian).setup().get();
        // The contact phone is already filled with the phone used to log in.
        assertEquals(TestSupport.PHONE, text(guardian.getWindow().getDecorView(), R.id.write_contact_phone));
        type(guardian, R.id.guar_match_name, "张大山");
        type(guardian, R.id.unit, "第一中学");
        click(guardian.findViewById(R.id.complete_sign_up));
        // Name and unit are not enough; age is reported missing.
        assertEquals("年龄不能为空", TestSupport.lastToast());
        type(guardian, R.id.guar_age, "40");
        click(guardian.findViewById(R.id.complete_sign_up));
        // The success screen starts only after the save completes, so its intent is polled for.
        Intent toSuccess = waitStarted(guardian);
        assertEquals(SuccessSignUpActivity.class.getName(), toSuccess.getComponent().getClassName());
        JsonObject stored = server.store.find("players", "userId", "U1");
        // The stored record holds the id of the city picked in the area picker, and the unit field
        // is saved as guardianCmpy.
        assertEquals("440300", stored.get("cityId").getAsString());
        assertEquals("第一中学", stored.get("guardianCmpy").getAsString());

        final SuccessSignUpActivity success = Robolectric.buildActivity(SuccessSignUpActivity.class, toSuccess).setup().get();
        // The player number arrives after the screen starts, so it is polled.
        TestSupport.waitFor("player number", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "FSG0001".equals(text(success.getWindow().getDecorView(), R.id.match_number));
            }
        });
        assertEquals("广东深圳市", text(success.getWindow().getDecorView(), R.id.play_area));
        click(success.findViewById(R.id.start_play));
        Intent back = shadowOf(success).getNextStartedActivity();
        // The start button leads back to the event home, built here from that intent.
        EventHomePageActivity again = Robolectric.buildActivity(EventHomePageActivity.class, back).setup().get();
        main = MatchScreens.list(again, MatchFragmentNew.class);
        // Same three news items, but the header and person button now reflect the new record.
        waitRows(main, 1 + 3);
        assertEquals("已报名", text(row(main, 0), R.id.sign_text));
        assertEquals(View.VISIBLE, again.findViewById(R.id.person_home).getVisibility());
    }

    /** Taps the rows of the open picker, one a level, then its confirm button. */
    private static void pick(int... rows) {
        // The click that opened the picker made it the most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<ListView> lists = new ArrayList<>();
        // Lists are gathered in view-tree order, and level i is taken to be the i-th list; passing
        // more rows than the picker has lists throws.
        collect(dialog.getWindow().getDecorView(), lists);
        for (int i = 0; i < rows.length; i++) {
            ListView list = lists.get(i);
            // getView builds a fresh row view with no recycled view, and the position is passed as
            // the item id as well.
            list.performItemClick(list.getAdapter().getView(rows[i], null, list), rows[i], rows[i]);
        }
        // The confirm button is found by its exact text.
        click(MatchScreens.withText(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Walks the tree depth-first and does not descend into a ListView once found, so only the
     * outer lists are collected.
     */
    private static void collect(View view, List<ListView> lists) {
        if (view instanceof ListView) {
            lists.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static Intent waitStarted(final Activity activity) throws Exception {
        // A one-slot array lets the anonymous Callable store the intent, since it can only capture
        // final locals.
        final Intent[] next = new Intent[1];
        TestSupport.waitFor("next screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so the intent from the
                // successful call must be kept here rather than fetched again.
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}
