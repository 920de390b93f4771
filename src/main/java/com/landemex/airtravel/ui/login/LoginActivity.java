/*
 * Signs a customer in with phone plus password or phone plus SMS code, toggled by tv_login_mode.
 * login checks the phone, builds the parameter map and calls the matching LoginPresenter method.
 * success saves the customer, sets the login state in CommonResources and SPUtils, posts EventBus
 * refresh signals and finishes, possibly opening a follow-up screen first. Code requests go
 * through VcodePresenter and start a TimeCountUtil countdown on tvGetCode, which getVcodeFail
 * stops.
 */
package com.landemex.airtravel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.PlayIdUtils;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.TimeCountUtil;
import com.landemex.airtravel.common.utils.security.Encryptor;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.presenter.LoginPresenter;
import com.landemex.airtravel.presenter.common.VcodePresenter;
import com.landemex.airtravel.ui.common.VcodeView;
import com.landemex.airtravel.ui.homepage.MineFragment;
import com.landemex.airtravel.ui.match.MatchSignUpProcessActivity;
import com.landemex.airtravel.ui.mine.activity.SettingActivity;
import com.landemex.airtravel.ui.mine.activity.SettingPasActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 登录：密码登录或验证码登录。from 为 "2" 时登录后通知刷新优惠券，isSignUp 为 "yes" 时登录后去报名
 */
public class LoginActivity extends BaseActivity implements LoginView, VcodeView {
    /**
     * Each alternative describes 11 digits starting with 1. For example, "13812345678" fits
     * 13\d{9}, while "14612345678" fits none because 14 may only be followed by 5 or 7.
     */
    private static final String PHONE_REGEX = "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}";

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_mode)
    TextView tvLoginMode;

    private LoginPresenter loginPresenter;
    private VcodePresenter vcodePresenter;
    private TimeCountUtil timeCountUtil;
    /**
     * false means password mode, which is the starting state; the password field then holds either
     * the password or the code.
     */
    private boolean isCodeLogin;
    /**
     * Set by checkPhone and login and read again in success, so the stored values are those of the
     * last attempt.
     */
    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initNav();
        loginPresenter = new LoginPresenter(this, this);
        vcodePresenter = new VcodePresenter(this, this);
        addPresenter(loginPresenter);
        addPresenter(vcodePresenter);
        // Prefills the phone saved by the last successful login, or nothing.
        etLoginPhone.setText((String) SPUtils.get(this, "phone", ""));
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_login_mode, R.id.tv_to_register, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_get_code:
                if (checkPhone()) {
                    Map<String, String> param = new HashMap<>();
                    param.put("phoneNo", phone);
                    vcodePresenter.getVcode(param);
                    // The countdown starts as soon as the request is sent, without waiting for the
                    // answer; a failed request stops it in getVcodeFail.
                    timeCountUtil = new TimeCountUtil(TimeCountUtil.MILLISINFUTURE, TimeCountUtil.COUNTDOWNINTERVAL, tvGetCode);
                    timeCountUtil.start();
                }
                break;
            case R.id.tv_login_mode:
                //切换密码登录与验证码登录
                isCodeLogin = !isCodeLogin;
                // Clearing the field keeps a typed password from being sent as a code, or the
                // reverse.
                etLoginPassword.setText("");
                etLoginPassword.setHint(isCodeLogin ? "请输入验证码" : "请输入密码");
                etLoginPassword.setInputType(isCodeLogin ? InputType.TYPE_CLASS_NUMBER
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvGetCode.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                tvLoginMode.setText(isCodeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_to_register:
                goActivity(RegisterAndForgetPwdActivity.class, "info", "register");
                break;
            case R.id.tv_forget_password:
                goActivity(RegisterAndForgetPwdActivity.class, "info", "forget");
                break;
        }
    }

    private boolean checkPhone() {
        // Also stores the trimmed number in phone, which the code request, login and success all
        // use.
        phone = etLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_cannot_empty));
            return false;
        }
        if (!RegexpUtils.validate(phone, PHONE_REGEX)) {
            showToast(getString(R.string.phone_format_cannot_empty));
            return false;
        }
        return true;
    }

    private void login() {
        if (!checkPhone()) {
            return;
        }
        // The password is sent untrimmed, whereas a code is trimmed: " 1234 " goes out as "1234".
        password = etLoginPassword.getText().toString();
        Map<String, String> param = new HashMap<>();
        param.put("phoneNo", phone);
        if (isCodeLogin) {
            if (TextUtils.isEmpty(password.trim())) {
                showToast(getString(R.string.verification_cannot_empty));
                return;
            }
            param.put("authCode", password.trim());
            showLoading(getString(R.string.loading));
            loginPresenter.loginByCode(param);
        } else if (checkPwdStatus(password)) {
            param.put("password", password);
            showLoading(getString(R.string.loading));
            loginPresenter.generalLogin(param);
        }
    }

    @Override
    public void success(LoginBean bean) {
        hideLoading();
        // The customer id is set before the events below are posted, because MineFragment's
        // refresh reads CommonResources.customerId to choose between the login prompt and loading
        // info.
        new CustomerService(this).saveCustomer(bean);
        CommonResources.setCustomerId(bean.getId());
        CommonResources.setPhone(phone);
        SPUtils.put(this, "phone", phone);
        // Only password login stores a value under "password", namely Encryptor's string2Sha1 of
        // the typed text. Code login leaves any earlier value untouched.
        if (!isCodeLogin) {
            SPUtils.put(this, "password", Encryptor.getInstance().string2Sha1(password));
        }
        // New instances serve as signals matched by event type; MineFragment.onRefreshEvent
        // subscribes to this one.
        EventBus.getDefault().post(new MineFragment());
        EventBus.getDefault().post(new SettingActivity());
        if ("2".equals(getIntent().getStringExtra("from"))) {
            EventBus.getDefault().post("refresh_coupon");
        }
        // A customer without a password goes to password setup even when isSignUp is "yes". Either
        // way, this screen finishes.
        if (!bean.isHasPassword()) {
            //验证码登录的新用户先设置密码
            startActivity(new Intent(this, SettingPasActivity.class));
        } else if ("yes".equals(getIntent().getStringExtra("isSignUp"))) {
            PlayIdUtils.setIsFromSign(false);
            startActivity(new Intent(this, MatchSignUpProcessActivity.class));
        }
        finish();
    }

    @Override
    public void failed(String errorMsg) {
        // Only hides the loading dialog; no message is shown from here.
        hideLoading();
    }

    @Override
    public void getVcodeSuccess(Object o) {
        showToast("验证码已发送");
    }

    @Override
    public void getVcodeFail(String code) {
        // The null check covers a failure arriving before any countdown was created. onFinish is
        // called by hand after cancel so the end-of-countdown handling runs at once.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
            timeCountUtil.onFinish();
        }
    }
}
