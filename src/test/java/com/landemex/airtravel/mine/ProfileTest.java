package com.landemex.airtravel.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.mine.activity.AmendNickNameActivity;
import com.landemex.airtravel.ui.mine.activity.ExchangePhoneActivity;
import com.landemex.airtravel.ui.mine.activity.IdInfoActivity;
import com.landemex.airtravel.ui.mine.activity.PersonalProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.landemex.airtravel.TestSupport.PASSWORD;
import static com.landemex.airtravel.TestSupport.PHONE;
import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile opened from the Mine tab; each field saved on the stand-in and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandInServer server;
    private PersonalProfileActivity profile;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
        // Login comes before MainActivity, so the Mine tab loads the user and the profile receives
        // it.
        TestSupport.login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        final TextView nick = main.findViewById(R.id.tv_mine_nick_name);
        // Waits for the seeded nickname, so the user row is clicked only once the profile data is
        // in.
        waitFor("user", () -> "飞飞".equals(nick.getText().toString()));
        click(main.findViewById(R.id.ll_mine_user));
        profile = Robolectric.buildActivity(PersonalProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Fetched once; the assertions read this object again after each save.
        user = server.store.user("U1");
    }

    /** Opens the child screen a row starts. */
    private <T extends Activity> T open(int row, Class<T> type) {
        click(profile.findViewById(row));
        // Peeks rather than takes the pending intent, so that back can later take that same intent
        // and route the child's result to it; taking it here would leave back with nothing.
        return Robolectric.buildActivity(type, shadowOf(profile).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the child's result back to the profile, as the system does when the child finishes. */
    private void back(Activity child) {
        // Belongs after open for the same child, since it takes the intent open left queued.
        Intent started = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private void save(Activity child) {
        click(child.findViewById(R.id.peaf_common_menu_rightframe));
    }

    @Test
    public void nicknameEmailAndIdAreSavedAndShown() throws Exception {
        AmendNickNameActivity name = open(R.id.ll_nick_line, AmendNickNameActivity.class);
        // A lone space counts as empty and gets the nickname prompt.
        type(name, R.id.input_content, " ");
        save(name);
        assertEquals("请输入昵称", lastToast());
        type(name, R.id.input_content, "Fei Fei: 2");
        save(name);
        waitFor("nickname saved", name::isFinishing);
        back(name);
        assertEquals("Fei Fei: 2", user.get("nickname").getAsString());
        assertEquals("Fei Fei: 2", text(R.id.nick_name));

        AmendNickNameActivity email = open(R.id.ll_email_line, AmendNickNameActivity.class);
        // Without a dot in the domain, the address is refused.
        type(email, R.id.input_content, "fei@example");
        save(email);
        assertEquals("邮箱格式不正确", lastToast());
        type(email, R.id.input_content, "fei.fei@example.com");
        save(email);
        waitFor("email saved", email::isFinishing);
        back(email);
        assertEquals("fei.fei@example.com", user.get("email").getAsString());
        assertEquals("fei.fei@example.com", text(R.id.set_email));

        IdInfoActivity id = open(R.id.ll_id_info_line, IdInfoActivity.class);
        type(id, R.id.input_real_name, "Li Fei");
        // 17 characters is refused; the 18-character number ending in X below is accepted.
        type(id, R.id.input_id_number, "11010119900307123");
        save(id);
        assertEquals("身份证号格式输入错误", lastToast());
        type(id, R.id.input_id_number, "11010119900307123X");
        save(id);
        waitFor("id saved", id::isFinishing);
        back(id);
        assertEquals("11010119900307123X", user.get("idCard").getAsString());
        // An ID card is stored as type "1", and the profile's ID row shows the real name rather
        // than the number.
        assertEquals("1", user.get("idCardType").getAsString());
        assertEquals("Li Fei", text(R.id.set_id));
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewPhone() throws Exception {
        ExchangePhoneActivity phone = open(R.id.ll_phone_line, ExchangePhoneActivity.class);
        // The loading dialog holds the screen until the user's info (the bound phone) is in.
        waitFor("info loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        // One button walks the steps, and its label shows the current one: password check, then
        // code request, then done.
        TextView next = phone.findViewById(R.id.txt_next_btn);
        type(phone, R.id.input_txt, "abc");
        click(next);
        // A wrong current password gives a toast and leaves the button on the first step.
        assertEquals("密码输入错误", lastToast());
        // With no password kept (as after a code log-in), the stored default is no password either.
        SharedPreferences kept = phone.getSharedPreferences("airtravel_share_data", Context.MODE_PRIVATE);
        // The stored value is kept so it can be put back after the no-password case.
        String digest = kept.getString("password", null);
        kept.edit().remove("password").commit();
        type(phone, R.id.input_txt, "-1");
        click(next);
        // Still on the first step, so the input did not pass with no stored password.
        assertEquals("下一步", next.getText().toString());
        kept.edit().putString("password", digest).commit();
        type(phone, R.id.input_txt, PASSWORD);
        click(next);
        // The right password moves the button on to asking for the new number.
        assertEquals("获取验证码", next.getText().toString());
        type(phone, R.id.input_txt, "13900000005");
        click(next);
        waitFor("code sent", () -> "完成".equals(next.getText().toString()));
        type(phone, R.id.input_txt, server.store.smsCodes.get("13900000005"));
        click(next);
        waitFor("phone saved", phone::isFinishing);
        back(phone);
        assertEquals("13900000005", user.get("phoneNum").getAsString());
        // The profile groups the number as 3, 4 and 4 digits.
        assertEquals("139 0000 0005", text(R.id.phone_number));
    }

    @Test
    public void sexAndBirthdayAreSentStraightAway() throws Exception {
        // The seeded user starts as male.
        assertEquals("男", text(R.id.set_sex));
        click(profile.findViewById(R.id.ll_sex_line));
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sex.getContentView().findViewById(R.id.women_tag));
        waitFor("sex saved", () -> "女".equals(user.get("sex").getAsString()));
        assertEquals("女", text(R.id.set_sex));

        click(profile.findViewById(R.id.ll_birthday_line));
        PopupWindow birthday = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) birthday.getContentView().findViewById(R.id.dpPicker)).updateDate(1995, 4, 6);
        click(birthday.getContentView().findViewById(R.id.ok_choose_birthday_btn));
        // The picker was set with month 4, which DatePicker counts from 0, so May; the stored text
        // has the month unpadded and the day padded to two digits.
        waitFor("birthday saved", () -> "1995-5-06".equals(user.get("birthday").getAsString()));
        assertEquals("1995-5-06", text(R.id.set_birthday));
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        // Granted up front, so the album path is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.ll_head_line));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo));
        // The album pick is started for a result, and its result carries the chosen image's
        // content URI.
        Intent album = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // The album result makes the profile start a crop, whose output URI is where the cropped
        // image is then read from.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Serves a 20-by-20 JPEG at the crop's output URI, as if the crop had written it there.
        shadowOf(profile.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());

        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        String url = user.get("headImgUrl").getAsString();
        assertTrue(url, url.startsWith(server.base + "/service-outside-airhop/avatar/file?id="));
        assertEquals(jpeg.size(), java.util.Base64.getDecoder()
                .decode(server.store.table("avatars").get(0).get("data").getAsString()).length);
    }
}
