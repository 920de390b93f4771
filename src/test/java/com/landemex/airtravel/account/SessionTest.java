/*
 * Starts every test logged in as PHONE through TestSupport.login, then changes the server's
 * sessions or users directly to drive the client's session handling. mineNickName returns the
 * nickname view of MainActivity's mine tab, which fills from a signed user-info request; posting a
 * MineFragment on the EventBus makes that tab load again. The tests cover a refresh of an expired
 * key followed by a retry, customerId coming back on App.onCreate, the session being cleared when
 * the server no longer knows it, and error codes reaching an RxSubscriber.
 */
package com.landemex.airtravel.account;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.homepage.MineFragment;
import com.landemex.airtravel.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.landemex.airtravel.TestSupport.PASSWORD;
import static com.landemex.airtravel.TestSupport.PHONE;
import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session kept, signed, restored at start, refreshed when expired, cleared on a forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
        TestSupport.login(PHONE, PASSWORD);
    }

    private JsonObject session() {
        // This takes the first session, on the premise that the login in setUp left exactly one.
        return server.store.sessions.values().iterator().next();
    }

    private TextView mineNickName() {
        // Each call builds a new MainActivity and switches it to the mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        return main.findViewById(R.id.tv_mine_nick_name);
    }

    @Test
    public void expiredKeyIsRefreshedAndTheCallRetried() throws Exception {
        final TextView nick = mineNickName();
        // "飞飞" is U1's nickname in the seed, so the signed request has succeeded once it shows.
        waitFor("signed user info", () -> "飞飞".equals(nick.getText().toString()));
        String oldSecret = session().get("secretKey").getAsString();
        // The session is marked expired and the nickname changed, so "小飞" can only appear after
        // the client refreshes its key and retries.
        session().addProperty("expired", true);
        server.store.user("U1").addProperty("nickname", "小飞");
        EventBus.getDefault().post(new MineFragment());
        waitFor("user info after refresh", () -> "小飞".equals(nick.getText().toString()));
        String newSecret = session().get("secretKey").getAsString();
        // The refresh issued a new secret, and both new keys were written to the CustomerService
        // row.
        assertNotEquals(oldSecret, newSecret);
        assertEquals(newSecret, new CustomerService(App.getContext()).findOneCustomer().get("secretKey"));
        assertEquals(session().get("refreshKey").getAsString(),
                new CustomerService(App.getContext()).findOneCustomer().get("refreshKey"));
    }

    @Test
    public void sessionIsRestoredWhenTheAppStarts() {
        // The static is cleared and onCreate is run again on the live App, so customerId can only
        // come back from what login stored.
        CommonResources.customerId = null;
        ((App) App.getContext()).onCreate();
        assertEquals("U1", CommonResources.customerId);
    }

    @Test
    public void unknownDeviceClearsTheSessionAndOpensLogin() throws Exception {
        final TextView nick = mineNickName();
        waitFor("signed user info", () -> "飞飞".equals(nick.getText().toString()));
        // With every session gone, the server no longer recognises this device on the next signed
        // call.
        server.store.sessions.clear();
        EventBus.getDefault().post(new MineFragment());
        // peekNextStartedActivity leaves the intent queued, so it can still be read below.
        waitFor("login opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNull(CommonResources.customerId);
        assertTrue(new CustomerService(App.getContext()).findOneCustomer().isEmpty());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when an activity starts from a context that is not an Activity.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** 7000 shows the server's text and hands the code on. */
    @Test
    public void envelopeErrorsReachTheCaller() throws Exception {
        // A one-element array lets the anonymous subscriber store its result; it stays null until
        // a callback runs.
        final String[] code = new String[1];
        Map<String, String> wrong = new HashMap<>();
        wrong.put("phoneNo", PHONE);
        wrong.put("password", "nothis1");
        RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).login(wrong),
                new RxSubscriber<LoginBean>(true) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        // An unexpected success records "6000", so the assertion below fails with
                        // a readable value.
                        code[0] = "6000";
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        code[0] = errorCode;
                    }
                });
        waitFor("7000", () -> code[0] != null);
        assertEquals("7000", code[0]);
        // The toast carries the server's message text for code 7000.
        assertEquals("手机号或密码错误", lastToast());
    }
}
