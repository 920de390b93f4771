/*
 * Lets the user edit either a nickname or an email address in one text field and saves the change
 * through ExchangeCusInfoPresenter. init picks the mode from the launching intent: a non-empty
 * "nickName" extra selects nickname mode, and anything else selects email mode. The chosen mode,
 * kept in from, then steers validation in onRightClick and the result extra in onSuccess. A save
 * sends a JSON object holding the customer id and the one edited field. onSuccess hands the edited
 * text back with RESULT_OK and closes the screen, while onError only hides the loading indicator.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.view.SearchEditView;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.presenter.mine.ExchangeCusInfoPresenter;

import java.util.HashMap;
import java.util.Map;

public class AmendNickNameActivity extends BaseActivity implements CommonsView {
    @BindView(R.id.input_content)
    SearchEditView inputContent;

    private TopNavView topNavView;
    /**
     * Set once in init; later branches test only for "nick", so any other value takes the email
     * path.
     */
    private String from; //  "nick"  "email"
    private String nickName;
    private String email;
    private ExchangeCusInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_nick_amend);
        ButterKnife.bind(this);
        // Must run before init, because init sets the title through topNavView.
        topNavView=initNav();
        init();
        presenter=new ExchangeCusInfoPresenter(this,this);
        addPresenter(presenter);
    }

    private void init() {
        nickName=getIntent().getStringExtra("nickName");
        email=getIntent().getStringExtra("email");
        // The mode depends on nickName alone, so an email extra is ignored whenever a nickname is
        // passed.
        if (!TextUtils.isEmpty(nickName)){
            from="nick";
            topNavView.setTitleText(getString(R.string.nick_name));
            // Caps nickname input at 20 characters. setSelection then puts the cursor after the
            // prefilled text.
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            inputContent.setFilters(filters);
            inputContent.setText(nickName);
            inputContent.setSelection(nickName.length());
        }else {
            from="email";
            topNavView.setTitleText(getString(R.string.email));
            InputFilter[] filters ={new InputFilter.LengthFilter(32) };
            inputContent.setFilters(filters);
            // An email extra equal to the word "email" leaves the field empty instead of showing
            // that word.
            if (!"email".equals(email)){
                inputContent.setText(email);
                inputContent.setSelection(email.length());
            }
        }
    }

    @Override
    public void onRightClick() {
        // Both modes reject input that is blank after trimming. Both also reject input equal to
        // the stored value once both are trimmed, so "Bob " against "Bob" counts as unchanged.
        // Email mode also checks the format before sending.
        if ("nick".equals(from)){
            if (TextUtils.isEmpty(inputContent.getText().toString().trim())){
                showToast("请输入昵称");
            }else {
                if (!nickName.trim().equals(inputContent.getText().toString().trim())){
                    showLoading(getString(R.string.loading));
                    Map<String,String> param=new HashMap<String,String>();
                    param.put("id",CommonResources.getCustomerId());
                    // Sends the untrimmed text, although the checks above compared trimmed text.
                    param.put("nickname",inputContent.getText().toString());
                    // Gson turns the map into a flat JsonObject with one string property per
                    // entry, such as id and nickname.
                    JsonObject obj = new Gson().toJsonTree(param).getAsJsonObject();
                    presenter.exchangeCusInfo(obj);
                }else {
                    showToast("请修改昵称后保存");
                }
            }
        }else {
            if (TextUtils.isEmpty(inputContent.getText().toString().trim())){
                showToast("请输入邮箱");
            }else {
                if (!email.trim().equals(inputContent.getText().toString().trim())){
                    if (!RegexpUtils.isEmailAvailable(inputContent.getText().toString().trim())){
                        showToast("邮箱格式不正确");
                    }else{
                        showLoading(getString(R.string.loading));
                        Map<String,String> param=new HashMap<String,String>();
                        param.put("id",CommonResources.getCustomerId());
                        param.put("email",inputContent.getText().toString());
                        JsonObject obj = new Gson().toJsonTree(param).getAsJsonObject();
                        presenter.exchangeCusInfo(obj);
                    }
                }else {
                    showToast("请修改邮箱后保存");
                }
            }
        }
    }

  /**
   * Tapping the field turns cursor display back on.
   */
  @OnClick(R.id.input_content)
  public void onClick() {
      inputContent.setCursorVisible(true);
  }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        showToast("保存成功");
        if ("nick".equals(from)){
            // Writes the new value onto the launching intent under the same key it arrived with,
            // so the caller reads the updated nickName or email from the result.
            setResult(RESULT_OK,getIntent().putExtra("nickName",inputContent.getText().toString()));
        }else {
            setResult(RESULT_OK,getIntent().putExtra("email",inputContent.getText().toString()));
        }
        finish();
    }

    @Override
    public void onError(String code) {
        hideLoading();
    }
}
