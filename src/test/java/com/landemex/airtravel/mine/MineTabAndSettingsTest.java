package com.landemex.airtravel.mine;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.appupgrade.AppUpgradeDialog;
import com.landemex.airtravel.ui.coupon.CouponActivity;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.login.RegisterAndForgetPwdActivity;
import com.landemex.airtravel.ui.mine.activity.PersonalProfileActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptListManageActivity;
import com.landemex.airtravel.ui.mine.activity.ResetPasswordActivity;
import com.landemex.airtravel.ui.mine.activity.SettingActivity;
import com.landemex.airtravel.ui.mine.activity.commoninfo.CommonInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.landemex.airtravel.TestSupport.PASSWORD;
import static com.landemex.airtravel.TestSupport.PHONE;
import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, and settings: change password, update check, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabAndSettingsTest {
    private StandInServer server;
    private MainActivity main;
    private TextView nick;

    @Before
    public void setUp() throws Exception {
        // Reset before MainActivity is built, so the tab starts logged out.
        server = TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab must be selected before its views, such as the nickname, are looked up.
        click(main.findViewById(R.id.rb_mine));
        nick = main.findViewById(R.id.tv_mine_nick_name);
    }

    /**
     * Clicks the view and returns the class of the activity it started. getNextStartedActivity
     * removes that intent from the queue, so successive calls each see the next start.
     */
    private String opened(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Collects every SettingActivity object posted on the EventBus it is registered with; the
     * logout test expects exactly one.
     */
    public static class OrderListEvents {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(SettingActivity e) {
            got.add(e);
        }
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() throws Exception {
        // Logged out, the nickname slot shows the login/register label, and both the user row and
        // the coupon row lead to LoginActivity instead of their own screens.
        assertEquals("登录/注册", nick.getText().toString());
        assertEquals(LoginActivity.class.getName(), opened(R.id.ll_mine_user));
        assertEquals(LoginActivity.class.getName(), opened(R.id.tv_mine_coupon));

        TestSupport.login(PHONE, PASSWORD);
        // Login happens after the tab was shown, so the nickname arrives asynchronously; "飞飞" is
        // the seeded user's nickname.
        waitFor("user shown", () -> "飞飞".equals(nick.getText().toString()));
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.tv_mine_phone)).getText().toString());

        click(main.findViewById(R.id.ll_mine_user));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the loaded customer as the serializable "data" extra.
        assertEquals(PHONE, ((CusInfoBean) profile.getSerializableExtra("data")).getPhoneNum());
        assertEquals(CommonInfoActivity.class.getName(), opened(R.id.tv_mine_common_info));
        assertEquals(CouponActivity.class.getName(), opened(R.id.tv_mine_coupon));
        assertEquals(ReceiptListManageActivity.class.getName(), opened(R.id.tv_mine_receipt));
        assertEquals(SettingActivity.class.getName(), opened(R.id.tv_mine_setting));
    }

    @Test
    public void changePasswordThenLogOut() throws Exception {
        TestSupport.login(PHONE, PASSWORD);
        OrderListEvents orders = new OrderListEvents();
        EventBus.getDefault().register(orders);
        click(main.findViewById(R.id.tv_mine_setting));
        // Built from the intent the main screen started, so it gets the same extras.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        click(setting.findViewById(R.id.tv_setting_password));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // With every field empty, the first check made is on the original password.
        click(reset.findViewById(R.id.peaf_common_menu_rightframe));
        assertEquals("请输入原始密码", lastToast());
        type(reset, R.id.input_original_password, "wrong123");
        type(reset, R.id.input_new_password, "fresh123");
        type(reset, R.id.input_new_password_again, "fresh124");
        // The new password is typed twice with different values, so the mismatch toast comes
        // before any request is sent.
        click(reset.findViewById(R.id.peaf_common_menu_rightframe));
        assertEquals("两次输入密码不一致，请重新输入", lastToast());
        type(reset, R.id.input_new_password_again, "fresh123");
        click(reset.findViewById(R.id.peaf_common_menu_rightframe));
        waitFor("old password refused", () -> "原密码错误".equals(lastToast()));
        type(reset, R.id.input_original_password, PASSWORD);
        click(reset.findViewById(R.id.peaf_common_menu_rightframe));
        waitFor("password changed", reset::isFinishing);
        assertEquals("fresh123", server.store.user("U1").get("password").getAsString());
        // The finishing reset screen still answers clicks, so the forgot-password link is checked
        // afterwards; it opens the register/forget screen with "info" set to "forget".
        click(reset.findViewById(R.id.forget_pas));
        Intent forget = shadowOf(reset).getNextStartedActivity();
        assertEquals(RegisterAndForgetPwdActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("forget", forget.getStringExtra("info"));

        // Logging out clears the in-memory customer id and the local customer table, posts one
        // SettingActivity event and finishes settings. The Mine tab then falls back to the login
        // label.
        click(setting.findViewById(R.id.tv_setting_logout));
        assertNull(CommonResources.customerId);
        assertTrue(new CustomerService(App.getContext()).findOneCustomer().isEmpty());
        assertEquals(1, orders.got.size());
        assertTrue(setting.isFinishing());
        assertEquals("登录/注册", nick.getText().toString());
    }

    @Test
    public void updateCheckOffersTheNewVersionAndForcesItWhenTheServerSays() throws Exception {
        // No login is needed for the update check.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.ll_setting_update));
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AppUpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.dialog_message_content_textview)).getText().toString();
        assertTrue(message, message.contains("发现新版本：1.9") && message.contains("修复已知问题"));
        // Confirming enqueues one request with the system DownloadManager.
        click(dialog.findViewById(R.id.dialog_done_button));
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The app records the request id in the "DownLoad" preferences, which is how the test
        // finds the request and its URL.
        long id = setting.getSharedPreferences("DownLoad", Context.MODE_PRIVATE).getLong("download_request_id", -1L);
        String url = shadowOf(shadowOf(dm).getRequest(id)).getUri().toString();
        assertTrue(url, url.startsWith(server.base) && url.endsWith("update/file?version=1.9"));

        JsonObject forced = new JsonObject();
        forced.addProperty("toVersion", "1.10");
        forced.addProperty("releaseDate", "2018-09-01");
        forced.addProperty("features", "安全更新");
        forced.addProperty("forced", true);
        // A forced 1.10 row is added, and the dialog must name 1.10 even though "1.10" sorts
        // before "1.9" as text.
        server.store.table("appVersions").add(forced);
        click(setting.findViewById(R.id.ll_setting_update));
        waitFor("forced dialog", () -> ShadowDialog.getLatestDialog() instanceof AppUpgradeDialog
                && ShadowDialog.getLatestDialog() != dialog);
        Dialog must = ShadowDialog.getLatestDialog();
        message = ((TextView) must.findViewById(R.id.dialog_message_content_textview)).getText().toString();
        assertTrue(message, message.contains("1.10") && message.contains("不更新将无法使用本应用"));
        // onKeyDown returning true means the forced dialog consumes the back key, so back does not
        // dismiss it.
        assertTrue(must.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Refusing a forced update shows the warning toast and finishes the settings screen.
        click(must.findViewById(R.id.dialog_cancel_button));
        assertEquals("不更新将无法使用本应用", lastToast());
        assertTrue(setting.isFinishing());
    }
}
