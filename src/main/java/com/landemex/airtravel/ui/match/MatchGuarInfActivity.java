/*
 * Collects a guardian's name, age, employer and phone for a player sign-up and submits them
 * together with the player's name, sex, province and city passed in through the intent extras.
 * Tapping submit checks the fields in a fixed order and shows a toast for the first one that
 * fails. Only when all checks pass are the values gathered into a map, copied into a Gson
 * JsonObject and sent through CompleteSignUpPresenter. On success the screen opens the success
 * page and stores the returned play id through PlayIdUtils; on failure it only closes the loading
 * dialog.
 */
package com.landemex.airtravel.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.HtmlTextUtils;
import com.landemex.airtravel.common.utils.PlayIdUtils;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.implview.match.CompleteSignUpView;
import com.landemex.airtravel.presenter.match.CompleteSignUpPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：赛事报名
 */

public class MatchGuarInfActivity extends BaseActivity implements CompleteSignUpView {

    @BindView(R.id.match_guar_person_back)
    RelativeLayout matchGuarPersonBack;
    @BindView(R.id.person_guar_sign_title)
    TextView personGuarSignTitle;
    @BindView(R.id.guar_match_title)
    RelativeLayout guarMatchTitle;
    @BindView(R.id.guar_name_title)
    TextView guarNameTitle;
    @BindView(R.id.guar_match_name)
    EditText guarMatchName;
    @BindView(R.id.guar_age_title)
    TextView guarAgeTitle;
    @BindView(R.id.guar_age)
    EditText guarAge;
    @BindView(R.id.unit_title)
    TextView unitTitle;
    @BindView(R.id.unit)
    EditText unit;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.write_contact_phone)
    EditText writeContactPhone;
    @BindView(R.id.complete_sign_up)
    TextView completeSignUp;
    private String matchName;
    private String matchArea;
    private String matchSex;
    private String provinceId;
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_guar_info);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the player fields stay null and are put into the request map as null.
        if (bundle != null) {
            matchName = bundle.getString("matchName");
            matchSex = bundle.getString("matchSex");
            provinceId = bundle.getString("provinceId");
            cityId = bundle.getString("cityId");
        }
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        //给 *号赋予红色
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.guar_name), "#333333", "*", "red", guarNameTitle);
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.age), "#333333", "*", "red", guarAgeTitle);
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.unit), "#333333", "*", "red", unitTitle);
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.contact_phone), "#333333", "*", "red", contactPhone);
        // The phone field is prefilled with the stored phone, so the user normally only edits it,
        // but it is still checked on submit.
        writeContactPhone.setText(CommonResources.getPhone());

    }

    @OnClick({R.id.match_guar_person_back, R.id.complete_sign_up})
    public void onClick(View view) {
        // Values are read before the switch. The checks below trim them, so input of only spaces
        // counts as empty, but the untrimmed text is what gets sent.
        String guarNameStr = guarMatchName.getText().toString();
        String guarAgeStr = guarAge.getText().toString();
        String unitStr = unit.getText().toString();
        String phoneStr = writeContactPhone.getText().toString();
        switch (view.getId()) {
            case R.id.match_guar_person_back:
                finish();
                break;
            case R.id.complete_sign_up:
                if (guarNameStr == null || "".equals(guarNameStr.trim())) {
                    showToast(getResources().getString(R.string.guar_name_cannot_empty));
                } else if (guarAgeStr == null || "".equals(guarAgeStr.trim())) {
                    showToast(getResources().getString(R.string.guar_age_cannot_empty));
                } else if (phoneStr == null || "".equals(phoneStr.trim())) {
                    showToast(getResources().getString(R.string.guar_phone_cannot_empty));
                } else if (!RegexpUtils.validate(phoneStr, "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}")) {
                    showToast(getResources().getString(R.string.guar_phone_error));
                } else if (unitStr == null || "".equals(unitStr.trim())) {
                    showToast(getResources().getString(R.string.guar_unit_cannot_empty));
                } else {
                    // Keys are the request field names; the age is sent as the entered text and is
                    // not parsed to a number.
                    Map<String, String> parms = new HashMap<>();
                    parms.put("cityId", cityId);
                    parms.put("guardianAge", guarAgeStr);
                    parms.put("guardianCmpy", unitStr);
                    parms.put("guardianName", guarNameStr);
                    parms.put("guardianPhoneNo", phoneStr);
                    parms.put("playerName", matchName);
                    parms.put("playerSex", matchSex);
                    parms.put("provinceId", provinceId);
                    parms.put("userId", CommonResources.getCustomerId());
                    //将map集合转换为json
                    JsonObject jsonObject = new JsonObject();
                    for (Map.Entry<String, String> entry : parms.entrySet()) {
                        jsonObject.addProperty(entry.getKey(), entry.getValue());
                    }
                    CompleteSignUpPresenter signUpPresenter = new CompleteSignUpPresenter(this, this);
                    signUpPresenter.completeSignUp(jsonObject);
                    // The dialog is closed by whichever callback below answers.
                    showLoading("正在加载中...");

                }
                break;
        }
    }


    @Override
    public void onSignUpSuccess(Object resultData) {
        hideLoading();
        goActivity(SuccessSignUpActivity.class,new Bundle());
        // resultData is turned into text with toString and saved as the play id after the success
        // page is started; a null result would throw here.
        PlayIdUtils.setPalyId(this,resultData.toString());
    }

    @Override
    public void onSignUpFail(String code) {
        hideLoading();
    }

}
