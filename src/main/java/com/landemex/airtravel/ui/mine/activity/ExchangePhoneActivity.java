/*
 * Runs a three-step phone-number change on one input field and one button, with the button's text
 * acting as the current step. In step one, the input is hashed with SHA-1 and compared with the
 * stored "password" value. In step two, a new number is checked against a mobile-number pattern
 * and against the bound number cusPhone, then an SMS code is requested and a countdown starts;
 * getVcodeSuccess moves the screen to step three. In step three, a 4-character code is checked and
 * sent with the new number through ExchangeCusInfoPresenter. onCreate first loads the customer's
 * info through MinePresenter to fill cusPhone. onSuccess stores the new number in SPUtils and
 * CommonResources and returns it to the caller.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.TimeCountUtil;
import com.landemex.airtravel.common.utils.security.Encryptor;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.presenter.common.VcodePresenter;
import com.landemex.airtravel.presenter.mine.ExchangeCusInfoPresenter;
import com.landemex.airtravel.presenter.mine.MinePresenter;
import com.landemex.airtravel.ui.common.VcodeView;
import com.landemex.airtravel.ui.mine.interfaceView.MineView;

import java.util.HashMap;
import java.util.Map;

public class ExchangePhoneActivity extends BaseActivity implements VcodeView,CommonsView,MineView {
    @BindView(R.id.txt_step_one)
    TextView txtStepOne;
    @BindView(R.id.txt_step_two)
    TextView txtStepTwo;
    @BindView(R.id.txt_step_three)
    TextView txtStepThree;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.txt_timer_btn)
    TextView txtTimerBtn;
    @BindView(R.id.input_txt)
    AutoCompleteTextView inputTxt;
    @BindView(R.id.txt_next_btn)
    TextView txtNextBtn;
    @BindView(R.id.notice)
    TextView notice;

    private VcodePresenter vcodePresenter;
    private TimeCountUtil timeCountUtil;
    /**
     * The currently bound number, filled by successMine or failMine; it stays null until one of
     * them runs.
     */
    private String cusPhone;
    private MinePresenter minePresenter;
    /**
     * The new number accepted in step two. It is reused for resends, the final request and the
     * result extra.
     */
    private String phone;
    private ExchangeCusInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_exchange);
        ButterKnife.bind(this);
        initNav();
        // Stays up until successMine or failMine hides it.
        showLoading("正在加载中...");
        minePresenter=new MinePresenter(this,this);
        addPresenter(minePresenter);
        minePresenter.getCusInfo(CommonResources.customerId);
        vcodePresenter=new VcodePresenter(this,this);
        addPresenter(vcodePresenter);
        presenter=new ExchangeCusInfoPresenter(this,this);
        addPresenter(presenter);
    }
    @OnClick({R.id.txt_next_btn, R.id.input_txt,R.id.txt_timer_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_timer_btn:  // 获取验证码
                // Resends only when the timer text reads "重新获取", as set by stopCount; taps while
                // the label shows anything else do nothing.
                if ("重新获取".equals(txtTimerBtn.getText().toString())){
                    getVcodeAndTimeCount(phone);
                }
                break;
            case R.id.input_txt:   // 点击输入框
                inputTxt.setCursorVisible(true);
                break;
            case R.id.txt_next_btn:
               String input=inputTxt.getText().toString().trim();
                String str=txtNextBtn.getText().toString();
                if ("下一步".equals(str)){
                    // Falls back to "-1" when no password is stored. The comparison succeeds only
                    // when the stored value equals the SHA-1 of the trimmed input.
                    String pas=(String) SPUtils.get(this,"password","-1");
                    if (!pas.equals(Encryptor.getInstance().string2Sha1(input))){
                        showToast("密码输入错误");
                    }else {
                        clickNextAction();
                    }
                }else if ("获取验证码".equals(str)){
                    // The pattern describes 11-digit numbers starting 13, 145, 147, 15 or 18
                    // (except 154 and 184), 170, 176 to 178, 16 or 19. For example, 15412345678
                    // does not fit it.
                    if (!RegexpUtils.validate(input,
                            "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}")){
                        showToast("手机号格式不正确");
                    }else {
                        if (input.equals(cusPhone.trim())){
                            showToast("该手机号与当前账户绑定手机号相同");
                        }else {
                            // Saved before the request, so a later resend and the final exchange
                            // use this number even after the field is cleared for the code.
                            phone=input;
                            getVcodeAndTimeCount(input);
                        }
                    }
                }else if ("完成".equals(str)){
                    // Checks only the length of 4, not that the characters are digits.
                    if (TextUtils.isEmpty(input)||input.length()!=4){
                        showToast("验证码格式不正确");
                    }else {
                        // Stops the countdown and restores the resend label before submitting, so
                        // the user can request a new code if the exchange fails.
                        stopCount();
                        requestExchangePhone(input);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void stopCount() {
        // Cancels only a running countdown, but always resets the label and makes it clickable.
        if (timeCountUtil!=null&&timeCountUtil.countDowning){
            timeCountUtil.cancel();
        }
        txtTimerBtn.setText("重新获取");
        txtTimerBtn.setClickable(true);
    }

    /**
     * 请求更换手机号
     */
    private void requestExchangePhone(String str) {
        showLoading(getString(R.string.loading));
        Map<String,String> param=new HashMap<String,String>();
        param.put("id",CommonResources.getCustomerId());
        // Uses phone from step two; the field now holds the SMS code, which goes in as authCode.
        param.put("phoneNum",phone);
        param.put("authCode",str);
        JsonObject obj = new Gson().toJsonTree(param).getAsJsonObject();
        presenter.exchangeCusInfo(obj);
    }

    /**
     * Switches to step three. It runs from getVcodeSuccess, so it runs again on each successful
     * resend and clears any code already typed.
     */
    private void initThreeView() {
        inputTxt.setText("");
        init();
        txtStepThree.setTextColor(getResources().getColor(R.color.main_blue));
        viewLine.setVisibility(View.VISIBLE);
        txtTimerBtn.setVisibility(View.VISIBLE);
        inputTxt.setHint("请输入短信验证码");
        txtNextBtn.setText("完成");
        notice.setVisibility(View.GONE);
    }

    /**
     * Switches to step two after the password matches, so the next tap on the button validates a
     * phone number.
     */
    private void clickNextAction() {
        inputTxt.setText("");
        init();
        txtStepTwo.setTextColor(getResources().getColor(R.color.main_blue));
        inputTxt.setHint("请输入新手机号");
        txtNextBtn.setText("获取验证码");
        notice.setVisibility(View.GONE);
    }

    /**
     * Resets all three step labels to black so that each step highlights only its own label.
     */
    private void init() {
        txtStepOne.setTextColor(getResources().getColor(R.color.black));
        txtStepTwo.setTextColor(getResources().getColor(R.color.black));
        txtStepThree.setTextColor(getResources().getColor(R.color.black));
    }

    private void getVcodeAndTimeCount(String phone) {
        Map<String,String> param=new HashMap<String,String>();
        param.put("phoneNo",phone);
        // The flag is sent as the string "false", since the map holds only strings.
        param.put("verifyRegisted","false");
        vcodePresenter.getVcode(param);
        // Builds a new timer on each call and starts it right after the request, before any
        // response arrives. If the request fails, getVcodeFail stops it.
        timeCountUtil=new TimeCountUtil(TimeCountUtil.MILLISINFUTURE,TimeCountUtil.COUNTDOWNINTERVAL,txtTimerBtn);
        timeCountUtil.start();
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        showToast("保存成功");
        // Persists the new number so that a later failMine fallback and other screens reading
        // CommonResources see it.
        SPUtils.put(this,"phone",phone);
        CommonResources.setPhone(phone);
        setResult(RESULT_OK,getIntent().putExtra("phone",phone));
        finish();
    }

    @Override
    public void onError(String code) {
        hideLoading();
    }

    @Override
    public void successMine(CusInfoBean mineBeanBackResult) {
        // Prefers the server's number and falls back to the stored "phone" value, or "" when none
        // is stored.
        cusPhone = (String) SPUtils.get(this, "phone", "");
        if (!TextUtils.isEmpty(mineBeanBackResult.getPhoneNum())) {
            cusPhone = mineBeanBackResult.getPhoneNum();
        }
        hideLoading();
    }

    @Override
    public void failMine(String code) {
        cusPhone = (String) SPUtils.get(this, "phone", "");
        hideLoading();
    }

    @Override
    public void getVcodeSuccess(Object stringStringMap) {
        initThreeView();
    }

    @Override
    public void getVcodeFail(String code) {
        // Stops the countdown and shows the resend label. The button text stays at the step-two
        // label, so the number can be submitted again.
        stopCount();
    }
}
