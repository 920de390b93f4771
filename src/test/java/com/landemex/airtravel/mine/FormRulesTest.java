package com.landemex.airtravel.mine;

import android.widget.PopupWindow;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.mine.activity.IdInfoActivity;
import com.landemex.airtravel.ui.mine.activity.SettingPasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.landemex.airtravel.TestSupport.PASSWORD;
import static com.landemex.airtravel.TestSupport.PHONE;
import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the profile and password forms rest on: email, ID card / passport, password length. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
    }

    @Test
    public void passwordIsSixToTwentyCharactersAfterTrimming() throws Exception {
        SettingPasActivity screen = Robolectric.buildActivity(SettingPasActivity.class).setup().get();
        // Whitespace only is trimmed to empty, which gets the empty-password toast rather than the
        // length one.
        assertFalse(screen.checkPwdStatus("   "));
        assertEquals("密码不能为空", lastToast());
        // Trimmed, this is 5 characters, one short of the minimum, so the length toast follows.
        assertFalse(screen.checkPwdStatus(" 12345 "));
        assertEquals("密码须为6-20位数字、字母", lastToast());
        // 21 characters, one over the limit; the next two calls pin both accepted bounds, 6 and
        // 20.
        assertFalse(screen.checkPwdStatus("123456789012345678901"));
        assertTrue(screen.checkPwdStatus("123456"));
        assertTrue(screen.checkPwdStatus("12345678901234567890"));
        // A refused request (no such phone) leaves the form usable again.
        type(screen, R.id.dt_input_pas, "123456");
        click(screen.findViewById(R.id.tv_set_done));
        // Passes only once the latest dialog, the loading one the submit showed, has been hidden
        // again.
        waitFor("loading hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void idCardDateAndCheckDigitAndPassportLength() throws Exception {
        TestSupport.login(PHONE, PASSWORD);
        final IdInfoActivity id = Robolectric.buildActivity(IdInfoActivity.class).setup().get();
        type(id, R.id.input_real_name, "Li Fei");
        // Each number breaks one rule compared with a well-formed one: month 13, day 32, a last
        // character that is neither digit nor X, and a leading 0. The message argument names the
        // failing input.
        for (String bad : new String[]{"110101199013071234", "110101199003321234", "11010119900307123Y", "010101199003071234"}) {
            type(id, R.id.input_id_number, bad);
            click(id.findViewById(R.id.peaf_common_menu_rightframe));
            assertEquals(bad, "身份证号格式输入错误", lastToast());
        }
        click(id.findViewById(R.id.choose_id_type));
        // The ID-type chooser is a popup window, so it is found through the application shadow
        // rather than the activity.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(types.getContentView().findViewById(R.id.choose_passport_type));
        // 11 characters is refused as a passport, while the 9-character number below is accepted.
        type(id, R.id.input_id_number, "E1234567890");
        click(id.findViewById(R.id.peaf_common_menu_rightframe));
        assertEquals("护照格式输入错误", lastToast());
        type(id, R.id.input_id_number, "E12345678");
        click(id.findViewById(R.id.peaf_common_menu_rightframe));
        waitFor("passport saved", id::isFinishing);
        // Choosing passport stores type "3" alongside the number.
        assertEquals("3", server.store.user("U1").get("idCardType").getAsString());
        assertEquals("E12345678", server.store.user("U1").get("idCard").getAsString());
    }
}
