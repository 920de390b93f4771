/*
 * Runs a three-step phone flow, for either registering or resetting a forgotten password, on one
 * screen whose single input field and main button are reused at every step. The "info" intent
 * extra picks the mode once in onCreate. After that, the text on txtNextBtn marks the current
 * step, and onClick branches on it. Each step sends a request through a presenter and waits for
 * its callback (getVcodeSuccess, revifySuccess, registerSuccess or setPasSuccess) to relabel the
 * button and move on. The phone, code and password gathered along the way are kept in fields so
 * later requests can send them together.
 */
package com.landemex.airtravel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.common.utils.PlayIdUtils;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.TimeCountUtil;
import com.landemex.airtravel.common.utils.security.Encryptor;
import com.landemex.airtravel.common.view.SearchEditView;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.presenter.RegisterAndForgetPasPresenter;
import com.landemex.airtravel.presenter.common.VcodePresenter;
import com.landemex.airtravel.presenter.mine.MinePresenter;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.common.VcodeView;
import com.landemex.airtravel.ui.homepage.MineFragment;
import com.landemex.airtravel.ui.match.MatchSignUpProcessActivity;
import com.landemex.airtravel.ui.mine.interfaceView.MineView;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.RegisterAndForgetPasView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 注册/忘记密码
 */
public class RegisterAndForgetPwdActivity extends BaseActivity implements RegisterAndForgetPasView, VcodeView, MineView {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.txt_timer_btn)
    TextView txtTimerBtn;
    @BindView(R.id.txt_next_btn)
    TextView txtNextBtn;
    @BindView(R.id.ll_declare)
    LinearLayout llDeclare;
    @BindView(R.id.input_txt)
    SearchEditView inputTxt;
    @BindView(R.id.txt_step_one)
    TextView txtStepOne;
    @BindView(R.id.txt_step_two)
    TextView txtStepTwo;
    @BindView(R.id.txt_step_three)
    TextView txtStepThree;
    @BindView(R.id.txt_protocol)
    TextView txtProtocol;
    @BindView(R.id.iv_eye_icon)
    ImageView ivEyeIcon;
    //公共头部
    private TopNavView topNavView;
    //判断是注册还是忘记密码
    private String info;
    private VcodePresenter vcodePresenter;
    private RegisterAndForgetPasPresenter presenter;
    //倒计时
    private TimeCountUtil timeCountUtil;
    //输入的获取验证码的手机号码到验证码界面
    private String phone;
    /**
     * Assigned only on the register path, so registerSuccess can store its hash; the reset path
     * passes the input straight through.
     */
    private String password;
    //输入的验证码
    private String vcode;
    private MinePresenter minePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        ButterKnife.bind(this);
        //初始化顶部部分
        topNavView = initNav();
        //右侧留出200px
        inputTxt.setRightPadding(200);
        info = getIntent().getStringExtra("info");
        // Both mode setups write their title into topNavView, so initNav must have run before this
        // point.
        if("register".equals(info)){
            initRegister();
        } else if("forget".equals(info)){
            initForget();
        }
        //获取验证码
        vcodePresenter = new VcodePresenter(this, this);
        addPresenter(vcodePresenter);
        //注册和忘记密码
        presenter = new RegisterAndForgetPasPresenter(this, this);
        addPresenter(presenter);
    }

    private void initForget() {
        // When a customer is already logged in, their phone is fetched so the number can be
        // prefilled and locked; successMine or failMine then fills the field and hides the loading
        // dialog.
        if (CommonResources.customerId != null) {
            showLoading("正在加载中...");
            minePresenter = new MinePresenter(this, this);
            addPresenter(minePresenter);
            minePresenter.getCusInfo(CommonResources.customerId);
        }
        topNavView.setTitleText("重置密码");
        // The protocol declaration belongs only to registration.
        llDeclare.setVisibility(View.GONE);
    }

    private void initRegister() {
        topNavView.setTitleText("注册");
        llDeclare.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.txt_timer_btn, R.id.input_txt, R.id.txt_next_btn, R.id.txt_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_timer_btn://倒计时
                // A resend happens only once the label reads "重新获取" (retry), which stopCount and
                // handleException set; while the countdown shows, taps do nothing.
                if ("重新获取".equals(txtTimerBtn.getText().toString())) {
                    getVcodeAndTimeCount(phone);
                }
                break;
            case R.id.input_txt://设置光标
                inputTxt.setCursorVisible(true);
                break;
            case R.id.txt_next_btn://下一步
                String input = inputTxt.getText().toString().trim();
                String str = txtNextBtn.getText().toString();
                // The button label is the step marker: "下一步" (next) asks for a code, "提交验证码"
                // (submit code) checks it, "完成" (finish) registers, and "重置" (reset) resets the
                // password. Labels set in clickNextAction and submitCodeAction must match these
                // strings exactly, or the tap does nothing.
                if ("下一步".equals(str)) {//请求验证码
                    if (input != null && !"".equals(input)) {
                        // Accepts 11-digit numbers starting with 1 and a listed prefix. For
                        // example, 13812345678 passes as "13" plus nine digits, while 12812345678
                        // matches no branch.
                        if (!RegexpUtils.validate(input,
                                "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}")) {
                            showToast(getResources().getString(R.string.phone_format_cannot_empty));
                            return;
                        }
                        // Stored only after validation, so a later retry tap resends to the last
                        // valid number.
                        phone = input;
                        //发送验证码
                        getVcodeAndTimeCount(input);
                    } else {
                        showToast(getResources().getString(R.string.phone_cannot_empty));
                    }
                } else if ("提交验证码".equals(str)) {//验证验证码
                    if (input != null && !"".equals(input)) {
                        // Codes must be exactly four characters; "123" or "12345" is rejected here
                        // without a request.
                        if (TextUtils.isEmpty(input) || input.length() != 4) {
                            showToast("验证码格式不正确");
                            return;
                        }
                        // The countdown stops before verifying, so the retry label is already
                        // showing if verification fails.
                        stopCount();
                        vcode = input;
                        //验证验证码
                        verityCodeApi();
                    } else {
                        showToast(getResources().getString(R.string.verification_cannot_empty));
                    }
                } else if ("完成".equals(str)) {//注册
                    // Both the finish and reset branches send their request only when
                    // checkPwdStatus accepts the input.
                    if (checkPwdStatus(input)) {
                        password = input;
                        requestRegisterData(input);
                    }
                } else if ("重置".equals(str)) {//重置密码
                    if (checkPwdStatus(input)) {
                        requestForgetPasApi(input);
                    }
                }
                break;
            case R.id.txt_protocol://注册时的协议解释
                goWebActivity("注册协议", ApiManager.BASE_URL + "spages/protocol/register_protocol.jsp");
                break;
        }
    }

    @OnClick(R.id.iv_eye_icon)
    public void onClick() {
        isShowPassword();
    }

    private void isShowPassword() {
        // The hidden state is recognised by the exact text-plus-password type. The visible state
        // sets only the visible-password variation, so the next tap fails this comparison and
        // masks the text again. After intputPasRule the type is plain text, so the first tap also
        // lands in the else branch.
        if (inputTxt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ivEyeIcon.setImageResource(R.drawable.show_password_icon);
            inputTxt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ivEyeIcon.setImageResource(R.drawable.hide_password_icon);
            inputTxt.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }


    /**
     * 设置输入密码规范
     */
    private void intputPasRule() {
        // Plain text means the password shows unmasked until the eye icon is tapped.
        inputTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Typing is limited to ASCII letters and digits, and the filter below caps the length at
        // 20.
        inputTxt.setKeyListener(DigitsKeyListener.getInstance(digits)); // 设置只能输入数字和字符
        // 最多输入20字
        inputTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // The eye icon is shown only while the field holds text, so emptying the field hides the
        // toggle.
        inputTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivEyeIcon.setVisibility(View.VISIBLE);
                } else {
                    ivEyeIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 请求重置密码接口
     */
    private void requestForgetPasApi(String input) {
        showLoading(getString(R.string.loading));
        Map<String, String> param = new HashMap<>();
        // The phone comes from step one, vcode from step two, and the new password from this
        // input.
        param.put("phoneNo", phone);
        param.put("authCode", vcode);
        param.put("password", input);
        presenter.forgetPas(param);
    }

    /**
     * 请求注册接口
     */
    private void requestRegisterData(String input) {
        showLoading(getString(R.string.loading));
        Map<String, String> param = new HashMap<>();
        param.put("phoneNo", phone);
        param.put("authCode", vcode);
        param.put("password", input);
        presenter.register(param);
    }

    /**
     * 请求验证码是否正确的接口
     */
    private void verityCodeApi() {
        showLoading("正在验证中...");
        Map<String, String> param = new HashMap<>();
        param.put("phoneNo", phone);
        param.put("authCode", vcode);
        presenter.verityVcode(param);
    }

    /**
     * 提交验证码成功
     */
    private void submitCodeAction() {
        // Clearing the code and switching to plain text prepares the same field for the password;
        // revifySuccess then adds the password rules through intputPasRule.
        inputTxt.setText("");
        inputTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        //修改初始化步骤进度条的颜色
        init();
        txtStepThree.setTextColor(this.getResources().getColor(R.color.main_blue));
        // The divider and timer button belong only to the code step.
        viewLine.setVisibility(View.GONE);
        txtTimerBtn.setVisibility(View.GONE);
        if ("register".equals(info)) {
            inputTxt.setHint("请设置密码(6-20位字符)");
            txtNextBtn.setText("完成");
        } else {
            inputTxt.setHint("请设置新密码(6-20位字符)");
            txtNextBtn.setText("重置");
        }
    }

    /**
     * 点击下一步之后
     */
    private void clickNextAction() {
        inputTxt.setText("");
        // Re-enabled because reset mode may have locked the field after prefilling the phone
        // number.
        inputTxt.setEnabled(true);
        //修改初始化步骤进度条的颜色
        init();
        txtStepTwo.setTextColor(this.getResources().getColor(R.color.main_blue));
        inputTxt.setHint("请输入验证码");
        viewLine.setVisibility(View.VISIBLE);
        txtTimerBtn.setVisibility(View.VISIBLE);
        txtNextBtn.setText("提交验证码");
    }

    /**
     * 获取验证码和开始倒计时
     */
    private void getVcodeAndTimeCount(String phone) {
        Map<String, String> param = new HashMap<>();
        param.put("phoneNo", phone);
        if ("register".equals(info)) {
            // Any mode other than "register", including a missing extra, sends "true".
            param.put("verifyRegisted", "false");
        }else{
            param.put("verifyRegisted", "true");
        }
        vcodePresenter.getVcode(param);
        // A new countdown is created for each request and drives txtTimerBtn's label. The previous
        // instance is simply replaced in the field, so stopCount can cancel only the latest one.
        timeCountUtil = new TimeCountUtil(TimeCountUtil.MILLISINFUTURE, TimeCountUtil.COUNTDOWNINTERVAL, txtTimerBtn);
        timeCountUtil.start();
    }


    /**
     * 步骤条恢复初始状态
     */
    private void init() {
        // Resets all three step labels to black so the caller can highlight just the current one.
        // It also hides the declaration, which is why the register declaration disappears after
        // step one.
        txtStepOne.setTextColor(this.getResources().getColor(R.color.black));
        txtStepTwo.setTextColor(this.getResources().getColor(R.color.black));
        txtStepThree.setTextColor(this.getResources().getColor(R.color.black));
        llDeclare.setVisibility(View.GONE);
    }

    /**
     * 停止倒计时
     */
    private void stopCount() {
        // Cancels only while countdowning is set; the label and clickability are then forced to
        // the retry state either way.
        if (timeCountUtil.countDowning) {
            timeCountUtil.cancel();
        }
        txtTimerBtn.setText("重新获取");
        txtTimerBtn.setClickable(true);
    }

    /**
     * 保存用户信息
     */
    private void saveDb(LoginBean loginBeanBackResult) {
        CustomerService service = new CustomerService(this);
        service.saveCustomer(loginBeanBackResult);
        // Stores the new id in the same CommonResources field that initForget checks for a
        // logged-in customer.
        CommonResources.setCustomerId(loginBeanBackResult.getId());
    }

    /**
     * Does the same reset as stopCount and also hides the loading dialog; it is used when code
     * verification fails.
     */
    private void handleException() {
        if (timeCountUtil.countDowning) {
            timeCountUtil.cancel();
        }
        txtTimerBtn.setText("重新获取");
        txtTimerBtn.setClickable(true);
        hideLoading();
    }

    @Override
    public void successMine(CusInfoBean mineBeanBackResult) {
        // The stored "phone" preference is the fallback, replaced by the server's number when that
        // is non-empty. This local variable shadows the field, so step one still reads the number
        // from the input.
        String phone = (String) SPUtils.get(this, "phone", "");
        if (!TextUtils.isEmpty(mineBeanBackResult.getPhoneNum())) {
            phone = mineBeanBackResult.getPhoneNum();
        }
        inputTxt.setText(phone);
        // Locked so the prefilled number can't be edited; clickNextAction unlocks the field for
        // the code.
        inputTxt.setEnabled(false);
        hideLoading();
    }

    @Override
    public void failMine(String code) {
        String phone = (String) SPUtils.get(this, "phone", "");
        inputTxt.setText(phone);
        inputTxt.setEnabled(false);
        hideLoading();
    }


    @Override
    public void registerSuccess(LoginBean loginBeanBackResult) {
        hideLoading();
        showToast("注册成功");
        // Clears every activity except the main one before opening the next screen.
        ActivityUtil.finishAllActivityWithoutMain();
        if (PlayIdUtils.isFromSign()) {
            PlayIdUtils.setIsFromSign(false);
            // The incoming intent is reused with a new target class, so its extras, including
            // "info", go along. The sign flag is cleared first so a later registration goes to
            // MainActivity.
            Intent intent = getIntent();
            intent.setClass(this, MatchSignUpProcessActivity.class);
            startActivity(intent);
        } else {
            Intent intent = getIntent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        // Saving happens after startActivity is called. The password is stored in preferences as
        // its string2Sha1 hash, not as the plain input.
        saveDb(loginBeanBackResult);
        SPUtils.put(this, "phone", phone);
        SPUtils.put(this, "password", Encryptor.getInstance().string2Sha1(password));
        CommonResources.setPhone(phone);
        //注册成功之后更新个人中心的东西
        EventBus.getDefault().post(new MineFragment());
    }

    @Override
    public void registerFail(String code) {
        // Only the dialog is hidden; the screen stays on the password step so the user can try
        // again.
        hideLoading();
    }

    @Override
    public void revifySuccess(Object object) {
        // Order matters here: submitCodeAction sets up the password step, then intputPasRule adds
        // the input rules for it.
        hideLoading();
        //提交验证码正确
        submitCodeAction();
        //设置输入密码规范
        intputPasRule();
    }

    @Override
    public void revifyFail(String code) {
        // A wrong code leaves the screen on the code step with the retry label active.
        handleException();
    }

    @Override
    public void setPasSuccess(Object object) {
        hideLoading();
        showToast("重置密码成功");
        // A reset ends by closing this screen; unlike registration, it saves nothing locally.
        finish();
    }

    @Override
    public void setPasFail(String code) {
        hideLoading();
    }

    /**
     * 点击下一步的时候
     */
    @Override
    public void getVcodeSuccess(Object object) {
        //点击下一步的时候
        clickNextAction();
        hideLoading();
    }

    @Override
    public void getVcodeFail(String code) {
        // A failed send stops the countdown at once, so the user can retry without waiting.
        stopCount();
        hideLoading();
    }
}
