/*
 * Walks through registration, password login, SMS-code login and password reset on the real
 * LoginActivity and RegisterAndForgetPwdActivity screens, talking to StandInServer. The server's
 * store holds users and the SMS codes it issued, and its queries record each call's query string.
 * Each test checks three things: what the screen shows (toasts, button labels), what the server
 * stored, and what the client kept, namely the SPUtils password digest,
 * CommonResources.customerId, the CustomerService row and the EventBus events. openFromLogin and
 * phoneAndCode share the steps common to registration and reset. waitText and waitToast poll
 * through TestSupport.waitFor, because replies arrive on other threads.
 */
package com.landemex.airtravel.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.security.Encryptor;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.homepage.MineFragment;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.login.RegisterAndForgetPwdActivity;
import com.landemex.airtravel.ui.match.MatchSignUpProcessActivity;
import com.landemex.airtravel.ui.mine.activity.SettingPasActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.landemex.airtravel.TestSupport.PASSWORD;
import static com.landemex.airtravel.TestSupport.PHONE;
import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.fetch;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in by password and by SMS code, forgotten password, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server returned by reset is kept so tests can read its store and its recorded
        // queries.
        server = com.landemex.airtravel.TestSupport.reset();
    }

    /** Events the login posts, as MineFragment, OrderStatusFragment and ProductDetailActivity wait for them. */
    public static class Events {
        /**
         * Events are stored in arrival order, which the password-login test relies on when it
         * checks got.get(0).
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(MineFragment e) {
            got.add(e);
        }

        @Subscribe
        public void on(String e) {
            got.add(e);
        }
    }

    static void waitText(final TextView view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // waitFor idles the main looper in 50 ms steps and fails after 15 seconds if the
                // label never matches.
                return text.equals(view.getText().toString());
            }
        });
    }

    static void waitToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the newest toast is compared, so a later toast hides an earlier one that
                // had this text.
                return text.equals(lastToast());
            }
        });
    }

    /** The phone, SMS code and password steps of RegisterAndForgetPwdActivity, as LoginActivity's link opens it. */
    private RegisterAndForgetPwdActivity openFromLogin(int link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen is used only to capture the intent its link starts, and the extras of
        // that intent decide whether the next screen registers or resets.
        click(login.findViewById(link));
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterAndForgetPwdActivity.class, next).setup().get();
    }

    /**
     * One input field and one button serve every step, and the button's label marks which step is
     * showing. The empty-phone and five-digit-code checks are asserted right after the click with
     * no wait, so they are rejected on the device. A valid phone makes the server issue a code,
     * and the label becomes "提交验证码". The issued code, read from server.store.smsCodes, moves the
     * screen to the password step, whose label is lastLabel.
     */
    private void phoneAndCode(Activity screen, String phone, String lastLabel) throws Exception {
        TextView next = screen.findViewById(R.id.txt_next_btn);
        type(screen, R.id.input_txt, "");
        click(next);
        assertEquals("手机号不能为空", lastToast());
        type(screen, R.id.input_txt, phone);
        click(next);
        waitText(next, "提交验证码");
        type(screen, R.id.input_txt, "12345");
        click(next);
        assertEquals("验证码格式不正确", lastToast());
        type(screen, R.id.input_txt, server.store.smsCodes.get(phone));
        click(next);
        waitText(next, lastLabel);
    }

    @Test
    public void registerCreatesTheAccountAndLogsIn() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The register link opens RegisterAndForgetPwdActivity in its registration mode.
        RegisterAndForgetPwdActivity screen = openFromLogin(R.id.tv_to_register);
        click(screen.findViewById(R.id.txt_protocol));
        // The protocol link starts an activity with a "url" extra, and fetching that page from the
        // server shows the registration agreement.
        assertTrue(fetch(shadowOf(screen).getNextStartedActivity().getStringExtra("url")).contains("注册协议"));
        // A known phone gets no code.
        type(screen, R.id.input_txt, PHONE);
        click(screen.findViewById(R.id.txt_next_btn));
        // A registered phone is rejected only after a round trip to the server, so the toast is
        // waited for.
        waitToast("该手机号已注册");

        phoneAndCode(screen, "13900000002", "完成");
        // "pw1" fails the 6-20 letters-and-digits rule and is rejected on the device at once.
        type(screen, R.id.input_txt, "pw1");
        click(screen.findViewById(R.id.txt_next_btn));
        assertEquals("密码须为6-20位数字、字母", lastToast());
        type(screen, R.id.input_txt, "pass1234");
        click(screen.findViewById(R.id.txt_next_btn));
        waitToast("注册成功");

        JsonObject user = server.store.find("users", "phoneNum", "13900000002");
        // The server keeps the password it received as plain text, so the stored value equals the
        // typed one.
        assertEquals("pass1234", user.get("password").getAsString());
        // The password travels in the body and is kept only as its digest.
        assertFalse(server.queries.get("regist").contains("pass1234"));
        // The client stores only the SHA-1 digest, under the "password" preference key.
        assertEquals(Encryptor.getInstance().string2Sha1("pass1234"), SPUtils.get(screen, "password", ""));
        assertEquals(user.get("id").getAsString(), CommonResources.customerId);
        assertEquals(user.get("id").getAsString(), new CustomerService(App.getContext()).findOneCustomer().get("customerId"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Registration posts exactly one event that Events receives.
        assertEquals(1, events.got.size());
    }

    @Test
    public void passwordLoginKeepsTheSessionAndGoesOnToTheSignUp() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The extras "from" = "2" and "isSignUp" = "yes" make login go on to
        // MatchSignUpProcessActivity after it succeeds.
        Intent intent = new Intent().putExtra("from", "2").putExtra("isSignUp", "yes");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.et_login_phone, PHONE);
        click(login.findViewById(R.id.tv_login));
        assertEquals("密码不能为空", lastToast());
        type(login, R.id.et_login_password, "wrong123");
        click(login.findViewById(R.id.tv_login));
        waitToast("手机号或密码错误");
        // A rejected password leaves no session behind.
        assertNull(CommonResources.customerId);

        type(login, R.id.et_login_password, PASSWORD);
        click(login.findViewById(R.id.tv_login));
        waitFor("login", login::isFinishing);
        // "U1" is the seed user id that belongs to PHONE.
        assertEquals("U1", CommonResources.customerId);
        assertEquals(PHONE, CommonResources.getPhone());
        assertEquals(Encryptor.getInstance().string2Sha1(PASSWORD), SPUtils.get(login, "password", ""));
        // The recorded query string lacks the password, so the password was sent in the request
        // body.
        assertFalse(server.queries.get("login/password").contains(PASSWORD));
        assertEquals("U1", new CustomerService(login).findOneCustomer().get("customerId"));
        assertTrue(events.got.contains("refresh_coupon"));
        // The MineFragment event is posted before "refresh_coupon".
        assertTrue(events.got.get(0) instanceof MineFragment);
        assertEquals(MatchSignUpProcessActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginOfANewPhoneSetsAFirstPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_login_mode switches to SMS login, and the password field then takes the code.
        click(login.findViewById(R.id.tv_login_mode));
        type(login, R.id.et_login_phone, "13900000003");
        click(login.findViewById(R.id.tv_login));
        assertEquals("验证码不能为空", lastToast());
        click(login.findViewById(R.id.tv_get_code));
        waitToast("验证码已发送");
        type(login, R.id.et_login_password, server.store.smsCodes.get("13900000003"));
        click(login.findViewById(R.id.tv_login));
        waitFor("login", login::isFinishing);
        // Logging in by SMS with an unknown phone creates the account on the server.
        JsonObject user = server.store.find("users", "phoneNum", "13900000003");
        assertEquals(user.get("id").getAsString(), CommonResources.customerId);

        Intent next = shadowOf(login).getNextStartedActivity();
        // A new account is sent on to SettingPasActivity to choose a first password.
        assertEquals(SettingPasActivity.class.getName(), next.getComponent().getClassName());
        SettingPasActivity setPas = Robolectric.buildActivity(SettingPasActivity.class, next).setup().get();
        type(setPas, R.id.dt_input_pas, "");
        click(setPas.findViewById(R.id.tv_set_done));
        assertEquals("密码不能为空", lastToast());
        type(setPas, R.id.dt_input_pas, "first123");
        click(setPas.findViewById(R.id.tv_set_done));
        waitFor("first password", setPas::isFinishing);
        // user was fetched before the password was set, so this passes only if the store changes
        // that same JsonObject in place.
        assertEquals("first123", user.get("password").getAsString());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        RegisterAndForgetPwdActivity screen = openFromLogin(R.id.tv_forget_password);
        type(screen, R.id.input_txt, "13900000009");
        click(screen.findViewById(R.id.txt_next_btn));
        // The reset flow rejects an unregistered phone after asking the server.
        waitToast("该手机号未注册");

        phoneAndCode(screen, PHONE, "重置");
        type(screen, R.id.input_txt, "newpass99");
        click(screen.findViewById(R.id.txt_next_btn));
        waitFor("reset", screen::isFinishing);
        assertEquals("重置密码成功", lastToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, PHONE);
        // The old seed password must now fail.
        type(login, R.id.et_login_password, PASSWORD);
        click(login.findViewById(R.id.tv_login));
        waitToast("手机号或密码错误");
        type(login, R.id.et_login_password, "newpass99");
        click(login.findViewById(R.id.tv_login));
        waitFor("login", login::isFinishing);
        assertFalse(CommonResources.customerId == null);
    }
}
