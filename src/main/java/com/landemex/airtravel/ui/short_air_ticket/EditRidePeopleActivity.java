/*
 * Runs the form for adding or editing an air-ticket passenger. initData fills the fields from a
 * ContactBean passed as the "data" extra, and a non-null bean switches the screen into edit mode.
 * The radio buttons, the ID-type popup and the click handler keep three fields up to date:
 * typeRideType, typeId and the ID-type label. The right nav button sends the input through
 * addRidePeopleInputRule, and input that passes goes to requestApi, which hands a Gson JsonObject
 * to EditContactPresenter. The presenter answers through onSuccess, which returns RESULT_OK and
 * closes the screen, or through onError.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.AppConstant;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.presenter.EditContactPresenter;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EditRidePeopleActivity extends BaseActivity implements CommonsView, View.OnClickListener {

    @BindView(R.id.input_cus_name)
    EditText inputCusName;
    @BindView(R.id.input_id_type)
    TextView inputIdType;
    @BindView(R.id.choose_id_type)
    LinearLayout chooseIdType;
    @BindView(R.id.input_id_number)
    EditText inputIdNumber;
    @BindView(R.id.type_big)
    RadioButton typeBig;
    @BindView(R.id.type_child)
    RadioButton typeChild;
    @BindView(R.id.explain_ride_type)
    ImageView explainRideType;
    @BindView(R.id.input_cus_weight)
    EditText inputCusWeight;
    @BindView(R.id.input_cus_phone)
    EditText inputCusPhone;
    @BindView(R.id.type_radio_group)
    RadioGroup typeRadioGroup;
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;
    /**
     * Returned by initNav. Its title text is set to the edit label in initData and later compared
     * in onSuccess to choose the toast.
     */
    private TopNavView topNavView;
    private PopupWindow popupWindow;
    private EditContactPresenter presenter;
    /**
     * Null in add mode. When present, it seeds the form and supplies the id sent with the edit
     * request.
     */
    private ContactBean bean;
    //乘机人类型（成人/儿童），对应 personType
    private String typeRideType = AppConstant.ADULT_TYPE.value;
    /**
     * Left unset until addRidePeopleInputRule picks the ID or passport constant, and read
     * afterwards by requestApi.
     */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_ride_edit);
        ButterKnife.bind(this);

        // initView marks adult as selected first, so initData only needs to switch the highlight
        // when the bean is a child.
        topNavView = initNav();
        initView(typeBig, typeChild);
        initData();

        presenter = new EditContactPresenter(this, this);

        addPresenter(presenter);

        // Must run before the choose_id_type button can be clicked, because onClick calls
        // showAsDropDown on popupWindow with no null check.
        initPopLayout();
    }

    private void initData() {
        bean = (ContactBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            topNavView.setTitleText("修改乘机人");
            if (!TextUtils.isEmpty(bean.getName())) {
                inputCusName.setText(bean.getName());
                inputCusName.setSelection(inputCusName.getText().length());
            }
            if (!TextUtils.isEmpty(bean.getIdCardTypeDesc())) {
                inputIdType.setText(bean.getIdCardTypeDesc());
            }
            if (!TextUtils.isEmpty(bean.getIdCard())) {
                inputIdNumber.setText(bean.getIdCard());
            }
            // Only the child label changes the type. Any other description keeps the adult default
            // from the field initializer.
            if ("儿童".equals(bean.getPersonTypeDesc())) {
                initView(typeChild, typeBig);
                typeRideType = AppConstant.CHILD_TYPE.value;
            }
            // A weight of 0 counts as not set and leaves the field empty, so validation asks the
            // user to enter one.
            if (bean.getWeight() != 0) {
                inputCusWeight.setText("" + bean.getWeight());
            }
            if (!TextUtils.isEmpty(bean.getPhoneNum())) {
                inputCusPhone.setText(bean.getPhoneNum());
            }
        }
    }

    /**
     * Gives chooseRB the selected icon and unchooseRB the unselected one, both x66 square with x20
     * padding. Each call also registers the group's checked-change listener again, replacing the
     * one set before.
     */
    private void initView(RadioButton chooseRB, RadioButton unchooseRB) {

        Drawable drawable = getResources().getDrawable(R.drawable.non_sex_icon);
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.x66), (int) getResources().getDimension(R.dimen.x66));
        unchooseRB.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.x20));
        unchooseRB.setCompoundDrawables(drawable, null, null, null);

        Drawable drawableChoose = getResources().getDrawable(R.drawable.choose_sex_icon);
        drawableChoose.setBounds(0, 0, (int) getResources().getDimension(R.dimen.x66), (int) getResources().getDimension(R.dimen.x66));
        chooseRB.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.x20));
        chooseRB.setCompoundDrawables(drawableChoose, null, null, null);

        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radio = findViewById(checkedId);
                // Copies the checked button's tag into typeRideType, so the layout tags and the
                // explicit assignments in onClick both write this field.
                typeRideType = radio.getTag().toString();
            }
        });
    }


    /**
     * Handles the ButterKnife-bound views and also the popup's views, because initPopLayout
     * registers this activity as their listener. The last three cases can only come from the
     * popup.
     */
    @OnClick({R.id.choose_id_type, R.id.type_big, R.id.type_child, R.id.explain_ride_type})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_id_type:
                // 关闭软键盘
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                boolean isOpen = imm.isActive();
                //如果开启
                if (isOpen) {
                    //强制隐藏键盘
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }
                // Shows the popup below the nav menu, shifted up by the y150 dimension.
                popupWindow.showAsDropDown(peafCommonNavMenu, 0, -(int) getResources().getDimension(R.dimen.y150));
                break;
            case R.id.type_big:
                initView(typeBig, typeChild);
                typeRideType = AppConstant.ADULT_TYPE.value;
                break;
            case R.id.type_child:
                initView(typeChild, typeBig);
                typeRideType = AppConstant.CHILD_TYPE.value;
                break;
            case R.id.explain_ride_type:
                Bundle bundle = new Bundle();
                bundle.putString("title", "类型说明");
                bundle.putString("url", ApiManager.BASE_URL + "spages/protocol/psg_type_desc.jsp");
                goActivity(CommonWebViewActivity.class, bundle);
                break;
            case R.id.cancel_btn:
            case R.id.view_trans_part:
                popupWindow.dismiss();
                break;
            case R.id.choose_id_type_pop:
                // This label is the only record of the chosen ID type. addRidePeopleInputRule
                // compares it against the ID-card text, and any other text counts as a passport.
                inputIdType.setText("身份证");
                popupWindow.dismiss();
                break;
            case R.id.choose_passport_type:
                inputIdType.setText("护照");
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 初始化证件类型弹框
     */
    private void initPopLayout() {
        View popView = LayoutInflater.from(this).inflate(R.layout.id_info_pop_layout, null);
        //"透明"部分，隐藏
        popView.findViewById(R.id.view_trans_part).setOnClickListener(this);
        //选择身份证“点击事件
        popView.findViewById(R.id.choose_id_type_pop).setOnClickListener(this);
        //选择护照“点击事件
        popView.findViewById(R.id.choose_passport_type).setOnClickListener(this);
        //退出
        popView.findViewById(R.id.cancel_btn).setOnClickListener(this);

        // initPop comes from BaseActivity. It builds a full-width, full-height window, and the
        // transparent part acts as a tap-outside-to-close area.
        popupWindow = initPop(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        String name = inputCusName.getText().toString();
        String idNo = inputIdNumber.getText().toString();
        String weight = inputCusWeight.getText().toString();
        String phone = inputCusPhone.getText().toString();
        // Nothing is sent from here. Validation decides whether requestApi runs.
        addRidePeopleInputRule(name, idNo, weight, phone);
    }

    /**
     * The checks run in a fixed order: name, ID, weight, phone. The first failure shows a toast
     * and returns, so no request is made. typeId is assigned only on this path.
     */
    private void addRidePeopleInputRule(String name, String idNo, String weight, String phone) {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入您的真实姓名");
            return;
        }

        if ("身份证".equals(inputIdType.getText().toString())) {
            // Checks format only, with no checksum. For example, "110105199001011234" splits into
            // 110105, 19, 90, month 01, day 01, 123 and 4, so it passes.
            if (!RegexpUtils.validate(idNo, "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
                showToast("身份证号格式输入错误");
                return;
            }
            typeId = AppConstant.ID_TYPE.value;
        } else {
            // A passport number is accepted at 8 or 9 characters of any kind.
            if (TextUtils.isEmpty(idNo) || (idNo.length() != 8 && idNo.length() != 9)) {
                showToast("护照格式输入错误");
                return;
            }
            typeId = AppConstant.ID_POSSPERT_TYPE.value;
        }
        // Weight is required. The pattern needs a nonzero digit, the second test rejects a leading
        // zero, and the third caps it at 4 characters. So "65" passes, "065" fails on the leading
        // zero, "0" fails the pattern and "12345" fails the length test.
        if (!RegexpUtils.validate(weight, "^[0-9]*[1-9][0-9]*$") || weight.startsWith("0") || weight.length() > 4) {
            showToast("体重格式输入错误");
            return;
        }
        // Phone is optional. A non-empty value must be 11 digits starting with 1 and use one of
        // the listed second and third digits.
        if (!TextUtils.isEmpty(phone)) {
            if (!RegexpUtils.validate(phone, "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}")) {
                showToast("手机格式输入错误");
                return;
            }
        }
        requestApi(name, idNo, weight, phone);
    }

    private void requestApi(String name, String idNo, String weight, String phone) {
        // The loading indicator is hidden again in onSuccess or onError.
        showLoading(getString(R.string.loading));
        JSONObject jsonObject = new JSONObject();
        try {
            // In add mode the "id" key is left out entirely.
            if (bean != null) { // 页面进入是修改状态，获取id
                jsonObject.put("id", bean.getId());
            }
            jsonObject.put("userId", CommonResources.getCustomerId());
            jsonObject.put("name", name);
            // Both branches produce the same string, so "phoneNum" is always present, empty when
            // no phone was given.
            if (TextUtils.isEmpty(phone)) {
                jsonObject.put("phoneNum", "");
            } else {
                jsonObject.put("phoneNum", phone);
            }
            jsonObject.put("personType", typeRideType);
            jsonObject.put("idCardType", typeId);
            jsonObject.put("idCard", idNo);
            jsonObject.put("weight", weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The org.json object is written out as a string and parsed back, because the presenter
        // takes a Gson JsonObject.
        JsonParser parser = new JsonParser();
        JsonObject obj = parser.parse(jsonObject.toString()).getAsJsonObject();
        presenter.editContactInfo(obj);
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        // The screen mode is found again by comparing the title text that initData set.
        if ("修改乘机人".equals(topNavView.getTitleText().toString())) {
            showToast("编辑成功");
        } else {
            showToast("添加成功");
        }

        // Adds the "info" extra to the launching intent and returns it to the caller as the
        // result.
        this.setResult(RESULT_OK, getIntent().putExtra("info", "refersh"));
        finish();
    }

    @Override
    public void onError(String code) {
        // Only the loading indicator is cleared. The form keeps its input, so the user can submit
        // again.
        hideLoading();
    }
}
