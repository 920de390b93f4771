/*
 * Edits the user's real name and identity document, either an ID card or a passport, and saves
 * them through ExchangeCusInfoPresenter. The chosen document type lives as the tag on
 * choosedIdType and is set from the intent, from the default, or from the full-screen popup.
 * onRightClick validates the name and then the number, with rules chosen by the tag, before
 * requestData sends them. onSuccess returns the name, type and number under the same keys that
 * handleIntentData reads.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.AppConstant;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.presenter.mine.ExchangeCusInfoPresenter;

import java.util.HashMap;
import java.util.Map;

public class IdInfoActivity extends BaseActivity implements View.OnClickListener,CommonsView {

  @BindView(R.id.peaf_common_nav_menu)
  TopNavView peafCommonNavMenu;
  @BindView(R.id.input_real_name)
  AutoCompleteTextView inputRealName;
  @BindView(R.id.choose_id_type)
  LinearLayout chooseIdType;
  @BindView(R.id.input_id_number)
  AutoCompleteTextView inputIdNumber;
  @BindView(R.id.choosed_id_type)
  TextView choosedIdType;
    private PopupWindow popupWindow;
    private ExchangeCusInfoPresenter presenter;

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_id);
    ButterKnife.bind(this);
    initNav();
    // Sets the default before handleIntentData, so a launch without data, or with an unknown
    // cardType, keeps this type.
    choosedIdType.setTag(AppConstant.ID_TYPE.value);  // 身份证
    handleIntentData();
    initPopLayout();
    presenter=new ExchangeCusInfoPresenter(this,this);
    addPresenter(presenter);
  }

    /**
     * 处理传递进来的数据
     */
    private void handleIntentData() {
        String name=getIntent().getStringExtra("realName");
        // The type and number from the intent are applied only when a non-empty realName is
        // passed.
        if (!TextUtils.isEmpty(name)){
            inputRealName.setText(name);
            String cardType=getIntent().getStringExtra("cardType");
            if(AppConstant.ID_TYPE.value.equals(cardType)){
                choosedIdType.setText("身份证");
                choosedIdType.setTag(AppConstant.ID_TYPE.value);
            }else if (AppConstant.ID_POSSPERT_TYPE.value.equals(cardType)){
                choosedIdType.setText("护照");
                choosedIdType.setTag(AppConstant.ID_POSSPERT_TYPE.value);
            }
            String cardNo=getIntent().getStringExtra("cardNo");
            inputIdNumber.setText(cardNo);
        }

    }

    private void initPopLayout() {
        View popView= LayoutInflater.from(this).inflate(R.layout.id_info_pop_layout,null);
        View transView=popView.findViewById(R.id.view_trans_part);
        transView.setOnClickListener(this);
        popView.findViewById(R.id.choose_id_type_pop).setOnClickListener(this); // 身份证
        popView.findViewById(R.id.choose_passport_type).setOnClickListener(this);// 护照
        popView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        // Fills the whole screen; taps on its transparent area reach onClick and dismiss it.
        popupWindow=initPop(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Serves both the annotated views and the popup items, which initPopLayout registers with this
     * listener.
     */
    @Override
    @OnClick({R.id.input_real_name, R.id.choose_id_type, R.id.input_id_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_real_name:// 真实姓名
                inputRealName.setCursorVisible(true);
                break;
            case R.id.choose_id_type:  // 选择证件类型
                // Opens below the nav menu, shifted up by the y150 dimension.
                popupWindow.showAsDropDown(peafCommonNavMenu,0,-(int)getResources().getDimension(R.dimen.y150));
                break;
            case R.id.input_id_number:   // 输入证件号码
                inputIdNumber.setCursorVisible(true);
                break;
            case R.id.cancel_btn:
            case R.id.view_trans_part:
                popupWindow.dismiss();
                break;
            case R.id.choose_id_type_pop:
                choosedIdType.setText("身份证");
                choosedIdType.setTag(AppConstant.ID_TYPE.value);
                popupWindow.dismiss();
                break;
            case R.id.choose_passport_type:
                choosedIdType.setText(getString(R.string.passport));
                choosedIdType.setTag(AppConstant.ID_POSSPERT_TYPE.value);
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (TextUtils.isEmpty( inputRealName.getText().toString().trim())){
            showToast("请输入您的真实姓名");
        }else {
            // Only a tag equal to "1" gets the ID-card check; any other tag takes the passport
            // check.
            if ("1".equals(choosedIdType.getTag())){  // 身份证
                // Expects 18 characters: a non-zero digit, five digits, a year starting 18, 19, 2x
                // or 3x, month 01 to 12, a day from the listed values up to 31, three digits, and
                // a final digit or X.
                boolean isMatch=RegexpUtils.validate(inputIdNumber.getText().toString().trim(),
                        "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
                if(!isMatch){
                    showToast("身份证号格式输入错误");
                    return;
                }
            }else {
               String passport= inputIdNumber.getText().toString().trim();
                // A passport number must be 8 or 9 characters after trimming; its content is not
                // checked.
                if (TextUtils.isEmpty(passport) || !(passport.length()==8 || passport.length()==9)){
                    showToast("护照格式输入错误");
                    return;
                }
            }
            requestData();
        }
    }

    private void requestData() {
        showLoading(getString(R.string.loading));
        Map<String,String> param=new HashMap<String,String>();
        param.put("id",CommonResources.getCustomerId());
        param.put("name",inputRealName.getText().toString().trim());   // 真实姓名
        // Uses the same "1" split as validation, so the type sent always matches the rule that was
        // checked.
        if ("1".equals(choosedIdType.getTag())) {
            param.put("idCardType", AppConstant.ID_TYPE.value);
        }else {
            param.put("idCardType",AppConstant.ID_POSSPERT_TYPE.value);
        }
        // Sends the number untrimmed, while the name is trimmed and validation used the trimmed
        // number.
        param.put("idCard",inputIdNumber.getText().toString());
        JsonObject obj = new Gson().toJsonTree(param).getAsJsonObject();
        presenter.exchangeCusInfo(obj);
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        showToast("保存成功");
        Intent intent=getIntent();
        Bundle bundle=new Bundle();
        bundle.putString("realName",inputRealName.getText().toString());
        // Appending "" turns the tag object into its string form.
        bundle.putString("cardType",choosedIdType.getTag()+"");
        bundle.putString("cardNo",inputIdNumber.getText().toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onError(String code) {
        hideLoading();
    }
}
