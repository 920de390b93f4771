/*
 * Changes the signed-in user's password given the current one. onRightClick checks the three
 * fields in order: the original password must be filled, the new one accepted by checkPwdStatus,
 * and the confirmation must match. requestResetPasApi then sends the phone, old and new password
 * to ResetPasPresenter. On success the SHA-1 of the new password is stored in SPUtils under
 * "password" and the screen closes; the forget_pas link opens the forgotten-password flow instead.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.security.Encryptor;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.presenter.mine.ResetPasPresenter;
import com.landemex.airtravel.ui.login.RegisterAndForgetPwdActivity;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity implements CommonsView {

    @BindView(R.id.input_original_password)
    EditText inputOriginalPassword;
    @BindView(R.id.input_new_password)
    EditText inputNewPassword;
    @BindView(R.id.input_new_password_again)
    EditText inputNewPasswordAgain;
    @BindView(R.id.forget_pas)
    TextView forgetPas;
    private ResetPasPresenter presenter;
    /**
     * Keeps the value actually sent, so onSuccess hashes that same string.
     */
    private String newPas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        ButterKnife.bind(this);
        initNav();

        presenter = new ResetPasPresenter(this, this);
        addPresenter(presenter);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        String password = (String) SPUtils.get(this, "password", "-1");

        if (TextUtils.isEmpty(inputOriginalPassword.getText().toString().trim())) {
            showToast("请输入原始密码");
        } else {
            String pas = inputNewPassword.getText().toString();
            if (checkPwdStatus(pas)) {
                String inputAgain = inputNewPasswordAgain.getText().toString();
                // Both sides are trimmed before comparing, so "abc1 " and "abc1" match and the
                // trimmed value is sent; the original password is sent untrimmed.
                if (TextUtils.isEmpty(inputAgain.trim())||!pas.trim().equals(inputAgain.trim())) {
                    showToast("两次输入密码不一致，请重新输入");
                }else {
                    requestResetPasApi(inputOriginalPassword.getText().toString(),pas.trim());
                }

            }
        }

    }

    private  void requestResetPasApi(String oldPas,String pas) {
        newPas = pas;
        showLoading(getString(R.string.loading));
        // "-1" is used as the phone number when none was stored.
        String phone = (String) SPUtils.get(this, "phone", "-1");
        Map<String, String> param = new HashMap<>();
        param.put("phoneNo", phone);
        param.put("oldPsd", oldPas);
        param.put("newPsd", pas);
        // Here the flag is "false" and oldPsd is filled, while SettingPasActivity sends "true"
        // with an empty oldPsd.
        param.put("notNeedOld", "false");
        presenter.resetPas(param);
    }

    @OnClick(R.id.forget_pas)
    public void onClick() {
        goActivity(RegisterAndForgetPwdActivity.class,"info","forget");
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        showToast("设置成功");
        SPUtils.put(this, "password", Encryptor.getInstance().string2Sha1(newPas));
        finish();
    }

    @Override
    public void onError(String msg) {
        // Only the dialog is hidden; the fields keep their input for another try.
        hideLoading();
    }
}
