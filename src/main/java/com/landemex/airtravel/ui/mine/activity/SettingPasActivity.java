/*
 * Sets a password for a user without asking for an old one. onClick checks the entry with
 * checkPwdStatus and sends it through ResetPasPresenter with an empty oldPsd and notNeedOld
 * "true". onSuccess stores the SHA-1 of the field text under "password" in SPUtils and closes the
 * screen, and onKeyDown keeps the back key from leaving first.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;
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

import java.util.HashMap;
import java.util.Map;

public class SettingPasActivity extends BaseActivity implements CommonsView {

    @BindView(R.id.dt_input_pas)
    EditText dtInputPas;
    @BindView(R.id.tv_set_done)
    TextView tvSetDone;
    private ResetPasPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pas_setting);
        ButterKnife.bind(this);

        presenter = new ResetPasPresenter(this,this);
        addPresenter(presenter);
    }

    @OnClick(R.id.tv_set_done)
    public void onClick() {
        String pas = dtInputPas.getText().toString();
        if (checkPwdStatus(pas)) {
            showLoading(getString(R.string.loading));
            // As in ResetPasswordActivity, "-1" is used as the phone number when none is stored.
            String phone = (String) SPUtils.get(this, "phone", "-1");
            Map<String,String> param = new HashMap<>();
            param.put("phoneNo", phone);
            param.put("oldPsd", "");
            param.put("newPsd", dtInputPas.getText().toString());
            param.put("notNeedOld", "true");
            presenter.resetPas(param);
        }
    }

    // the back key is consumed so the password has to be set before leaving
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back event is consumed; repeats of a held key and every other key
            // return false.
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Object data) {
        showToast("设置成功");
        // The field is read again here, so the stored hash is of whatever it holds when the reply
        // arrives.
        SPUtils.put(this,"password",Encryptor.getInstance().string2Sha1(dtInputPas.getText().toString()));
        finish();
    }

    @Override
    public void onError(String msg) {
        hideLoading();
    }
}
