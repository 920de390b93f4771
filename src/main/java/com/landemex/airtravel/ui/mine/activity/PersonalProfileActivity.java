/*
 * Shows and edits a customer profile: head image, nickname, phone, identity info, email, birthday
 * and sex. Labels are filled from a CusInfoBean passed in the launching Intent, and every row tap
 * goes through one onClick switch. Nickname, email, phone and identity edits open other screens
 * with startActivityForResult and come back through onActivityResult, which updates labels and
 * keeps returned card data in fields. Sex and birthday are picked in popups here and sent at once
 * through ExchangeCusInfoPresenter, whose replies reach onSuccess or onError. A new head image
 * goes from camera or album, through a crop, to a form upload whose returned URL is shown and
 * posted on EventBus.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.toast.CusToast;
import com.landemex.airtravel.common.utils.TakeAndSelectPhotoUtil;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.model.HeadIconBean;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.presenter.mine.ExchangeCusInfoPresenter;
import com.landemex.airtravel.ui.homepage.MineFragment;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.SimpleUploadCallback;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for both the ButterKnife-bound rows and the popup buttons, as
 * the nav bar's menu listener, and as the CommonsView the presenter reports to.
 */
public class PersonalProfileActivity extends BaseActivity implements View.OnClickListener, TopNavView.OnCommonMenuClickListener,CommonsView {
    /**
     * Profile from the "data" extra; when it is absent the labels keep their layout defaults and
     * birthday stays null.
     */
    private CusInfoBean bean;
    /**
     * These codes go to requestPermissions, a separate channel from startActivityForResult, so
     * code 1 here does not clash with EXCHANGE_NICK_AND_EMAIL_REQUEST_CODE.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;//摄像头权限申请码
    private static final int PERMISSIONS_REQUEST_PICTURES = 2;//相册权限申请码
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;

    /**
     * Both sections live in the one shared popup layout; each path that opens it first sets which
     * of the two is visible.
     */
    private LinearLayout headIconLine;
    private LinearLayout sexLine;
    private LayoutInflater inflater;
    private PopupWindow sexPopupWindow;
    private PopupWindow birthdayPopupWindow;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.set_id)
    TextView setId;
    @BindView(R.id.set_email)
    TextView setEmail;
    @BindView(R.id.set_birthday)
    TextView setBirthday;
    /**
     * initBirthdayPop splits this on "-" and reads parts 0 to 2, so it must hold three parts.
     */
    private String birthday;//格式： 年月日2016-11-01
    /**
     * cardType and cardNo are set only from the identity screen's result and, when non-empty, take
     * precedence over the bean's values the next time that screen opens.
     */
    private String cardType;
    /**
     * Number taken from the bean and passed to the phone screen.
     */
    private String phone;
    private String cardNo;
    @BindView(R.id.set_sex)
    TextView setSex;
    @BindView(R.id.nick_name_right_arrow)
    ImageView nickNameRightArrow;
    @BindView(R.id.set_id_right_arrow)
    ImageView setIdRightArrow;
    @BindView(R.id.set_email_right_arrow)
    ImageView setEmailRightArrow;
    @BindView(R.id.set_birthday_right_arrow)
    ImageView setBirthdayRightArrow;
    @BindView(R.id.set_sex_right_arrow)
    ImageView setSexRightArrow;
    @BindView(R.id.head_right_arrow)
    ImageView headRightArrow;
    private Uri uri;
    /**
     * 1001 to 1003 differ from 1, 5 and 6, so each branch of onActivityResult matches one flow
     * only.
     */
    private final int  CAMERA_PHOTO_CODE =1001;//启动摄像头的requestCode
    private final int  ALBUM_PHOTO_CODE =1002;//启动相册的requestCode
    private final int  CROP_PHOTO_CODE =1003;//启动裁剪界面的requestCode
    /**
     * Passed unchanged to both crop paths, after the camera and after the album.
     */
    private final int CROP_SIZE = 350;//图片裁剪尺寸
    /**
     * Only one HUD is kept: showLoading dismisses the current one before making another.
     */
    private KProgressHUD hud;
    private ExchangeCusInfoPresenter presenter;
    private final int EXCHANGE_NICK_AND_EMAIL_REQUEST_CODE = 1;//修改昵称和邮箱
    private final int EXCHANGE_PHONE_REQUEST_CODE = 5;//换绑手机号
    private final int EXCHANGE_ID_REQUEST_CODE =  6;//身份证
    @BindView(R.id.ll_sex_line)
    LinearLayout llSexLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before the menu listener and handleIntentData, which use bound views;
        // the inflater must exist before initPopLayout uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal);
        ButterKnife.bind(this);
        peafCommonNavMenu.setPeafMenulistener(this);
        handleIntentData();
        inflater = LayoutInflater.from(this);
        initPopLayout();
        presenter = new ExchangeCusInfoPresenter(this,this);
        addPresenter(presenter);
    }

    /**
     * 性别选择pop
     */
    private void initPopLayout() {
        // Built once and reused: the same popup holds the head-image section and the sex section,
        // toggled in onClick. The transparent area and the cancel button dismiss it, and the man
        // and woman tags route to this class's onClick.
        View popView = inflater.inflate(R.layout.set_head_icon_pop, null);
        View trans = popView.findViewById(R.id.view_trans_part);
        headIconLine = popView.findViewById(R.id.head_icon_line);
        sexLine = popView.findViewById(R.id.sex_line);

        trans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopupWindow.dismiss();
            }
        });

        TextView cancel = popView.findViewById(R.id.cancel_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopupWindow.dismiss();
            }
        });

        TextView man = popView.findViewById(R.id.man_tag);
        man.setOnClickListener(this);

        TextView woman = popView.findViewById(R.id.women_tag);
        woman.setOnClickListener(this);

        // Full-screen size, so the transparent part covers the rest of the screen and catches taps
        // outside the choices.
        sexPopupWindow = initPop(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 各项内容设置
     */
    private void handleIntentData() {
        // Each label is set only when its value is non-empty, so empty fields keep the layout's
        // placeholder text, which onClick compares against "未填写".
        bean = (CusInfoBean) getIntent().getSerializableExtra("data");
        if(bean!=null){
            String url = bean.getHeadImgUrl();
           CommonResources.loadCircleImg(url, this, headIcon, R.drawable.defalt_head_icon_small,
                    R.color.grey_19, R.dimen.x6, R.dimen.y75);
            // Nickname falls back to the anonymous string when empty.
            String name = getString(R.string.anonymous);
            if (!TextUtils.isEmpty(bean.getNickname())) {
                name = bean.getNickname();
            }
            nickName.setText(name);
            if (!TextUtils.isEmpty(bean.getPhoneNum())) {
                 // Shown in groups of 3, 4 and the rest, so the number needs at least seven
                 // characters; for example 12345678901 shows as 123 4567 8901.
                 phone = bean.getPhoneNum();
                phoneNumber.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length()));
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                setId.setText(bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getEmail())) {
                setEmail.setText(bean.getEmail());
            }
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                setBirthday.setText(bean.getBirthday());
                birthday = bean.getBirthday();
            }else{
                // With no stored birthday, today's date seeds the picker; Calendar.MONTH is
                // zero-based, hence the plus one, and neither month nor day is zero-padded.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);//获取年月日
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                birthday = year+"-"+month+"-"+day;
            }
            if (!TextUtils.isEmpty(bean.getSex())) {
                setSex.setText(bean.getSex());
            }
        }
    }

    @OnClick({R.id.ll_head_line, R.id.ll_nick_line, R.id.ll_phone_line, R.id.ll_id_info_line, R.id.ll_email_line, R.id.ll_birthday_line, R.id.ll_sex_line, R.id.phone_number})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_line :
                // Sets the shared popup's sections, though this branch shows a NiceDialog bottom
                // sheet; each of its buttons dismisses the dialog after starting its action.
                headIconLine.setVisibility(View.VISIBLE);
                sexLine.setVisibility(View.GONE);
                NiceDialog.init() .setLayoutId(R.layout.choose_image_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.take_photo, new View.OnClickListener() {//拍照
                                    @Override
                                    public void onClick(View v) {
                                        takePhoto();
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.choose_photo, new View.OnClickListener() {//打开相册
                                    @Override
                                    public void onClick(View v) {
                                        choosePhoto();
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {//取消
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }) .setShowBottom(true)
                        .show(getSupportFragmentManager());

                break;
            case R.id.ll_nick_line:
                // AmendNickNameActivity learns which field it edits from the key, and gets the
                // current text as the value.
                goActivity("nickName",nickName.getText().toString());
                break;
            case R.id.ll_phone_line:
            case  R.id.phone_number:
                // Both the row and the number itself open the phone screen with the phone field.
                Intent intent = new Intent(this,ExchangePhoneActivity.class);
                intent.putExtra("phone",phone);
                startActivityForResult(intent,EXCHANGE_PHONE_REQUEST_CODE);
                break;
            case R.id.ll_id_info_line:
                Intent idInfoIntent = new Intent(this,IdInfoActivity.class);
                // Extras are added only when the name label no longer shows the placeholder;
                // values returned earlier by the identity screen win over the bean's, and a
                // non-empty label wins over the bean's name.
                if(!"未填写".equals(setId.getText().toString())){//已填写
                    if(!TextUtils.isEmpty(cardType)){
                        idInfoIntent.putExtra("cardType",cardType);
                    }else{
                        idInfoIntent.putExtra("cardType",bean.getIdCardType());
                    }
                    if(!TextUtils.isEmpty(cardNo)){
                        idInfoIntent.putExtra("cardNo",cardNo);
                    }else{
                        idInfoIntent.putExtra("cardNo",bean.getIdCard());
                    }
                    if(!TextUtils.isEmpty(setId.getText().toString())){
                        idInfoIntent.putExtra("realName",setId.getText().toString());
                    }else{
                        idInfoIntent.putExtra("realName",bean.getName());
                    }
                }
                startActivityForResult(idInfoIntent,EXCHANGE_ID_REQUEST_CODE);
                break;
            case R.id.ll_email_line:
                // While the placeholder shows, the literal "email" is sent as the value instead of
                // the label text.
                if("未填写".equals(setEmail.getText().toString())){
                    goActivity("email","email");
                }else{
                    goActivity("email",setEmail.getText().toString());
                }
                break;
            case R.id.ll_birthday_line :
                // Rebuilt on each tap so its DatePicker starts from the current birthday value;
                // shown under the nav bar, shifted up by the y150 dimension.
                initBirthdayPop();
                birthdayPopupWindow.showAsDropDown(peafCommonNavMenu, 0, - (int) getResources().getDimension(R.dimen.y150));
                break;
            case R.id.ll_sex_line :
                // Hides the head-image section so only the sex choices show in the shared popup.
                headIconLine.setVisibility(View.GONE);
                sexLine.setVisibility(View.VISIBLE);
                sexPopupWindow.showAsDropDown(peafCommonNavMenu, 0, - (int) getResources().getDimension(R.dimen.y150));
                break;
            // These ids belong to the birthday popup, whose buttons use this class as listener.
            case R.id.trans_part_birthday_pop_btn:
            case R.id.cancel_birthday_pop_btn:
                birthdayPopupWindow.dismiss();
                break;
            case R.id.ok_choose_birthday_btn:
                // The label takes birthday even if the picker was not moved; the request goes out
                // only for a non-empty value.
                birthdayPopupWindow.dismiss();
               setBirthday.setText(birthday);
                if(!TextUtils.isEmpty(birthday)){
                    requestExchangBirthdayData(birthday);
                }
                break;
            case R.id.man_tag:
                // The request is sent and the label changed straight away, before the server
                // answers; onSuccess and onError only close the HUD, with a toast on success.
                requestSetSexData("男");
                setSex.setText("男");
                sexPopupWindow.dismiss();
                break;
            case R.id.women_tag:
                requestSetSexData("女");
                setSex.setText("女");
                sexPopupWindow.dismiss();
                break;
        }
    }

    /**
     * 修改性别
     */
    private void requestSetSexData(String sex) {
        // Sends only the customer id and the new sex as a JSON object; the presenter's reply
        // arrives in onSuccess or onError, which close the HUD shown here.
        showLoading(getString(R.string.loading));
        Map<String,String> param = new HashMap<>();
        param.put("id",CommonResources.getCustomerId());
        param.put("sex",sex);
        JsonObject obj = new Gson().toJsonTree(param).getAsJsonObject();
        presenter.exchangeCusInfo(obj);
    }

    /**
     * 更新生日
     */
    private void requestExchangBirthdayData(String input) {
            // Same request shape as requestSetSexData, with a birthday key in place of sex.
            showLoading(getString(R.string.loading));
            Map<String,String> param = new HashMap<>();
            param.put("id",CommonResources.getCustomerId());
            param.put("birthday",input);
            JsonObject obj = new Gson().toJsonTree(param).getAsJsonObject();
            presenter.exchangeCusInfo(obj);
    }

    /**
     * 出生日期pop
     */
    private void initBirthdayPop() {
        View birthdayPopView = inflater.inflate(R.layout.birthday_pop_layout, null);
        View viewTrans = birthdayPopView.findViewById(R.id.trans_part_birthday_pop_btn);
        viewTrans.setOnClickListener(this);
        birthdayPopView.findViewById(R.id.cancel_birthday_pop_btn).setOnClickListener(this);
        birthdayPopView.findViewById(R.id.ok_choose_birthday_btn).setOnClickListener(this);

        DatePicker datePicker = birthdayPopView.findViewById(R.id.dpPicker);
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());

        // The stored month is one-based, hence the minus one for DatePicker's zero-based month.
        String year = birthday.split("-")[0];
        String month = birthday.split("-")[1];
        String day = birthday.split("-")[2];

        datePicker.init(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Only the day is zero-padded, so monthOfYear 2 and dayOfMonth 5 store year-3-05;
                // parseInt reads both padded and plain parts when the popup is rebuilt.
                if (dayOfMonth < 10) {
                    birthday = year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                } else {
                    birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                }
            }
        });

        birthdayPopupWindow = initPop(birthdayPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Nickname and email editing share this screen and one request code; the key passed here is
     * how that screen tells them apart.
     */
    private void goActivity(String key ,String value) {
        Intent intent = new Intent(this, AmendNickNameActivity.class);
        intent.putExtra(key,value);
        startActivityForResult(intent,EXCHANGE_NICK_AND_EMAIL_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every flow.
        if(resultCode == RESULT_OK){
            if(requestCode == EXCHANGE_NICK_AND_EMAIL_REQUEST_CODE){//修改昵称或邮箱回调
                if(data!=null){
                    // The reply is told apart by the nickname extra: when it is non-empty the
                    // nickname label changes, otherwise the email label takes the email extra.
                    String name = data.getStringExtra("nickName");
                    String email = data.getStringExtra("email");

                    if(!TextUtils.isEmpty(name)){
                        nickName.setText(name);
                    }else{
                        setEmail.setText(email);
                    }
                }
            }else if(requestCode == EXCHANGE_PHONE_REQUEST_CODE){//换绑手机号
                if(data!=null){
                  String phone = data.getStringExtra("phone");
                    // Stored in CommonResources and shown in the same 3, 4 and rest grouping as
                    // handleIntentData, so it needs at least seven characters too.
                    CommonResources.setPhone(phone);
                    phoneNumber.setText(phone.substring(0,3)+" "+phone.substring(3,7)+" "+phone.substring(7,phone.length()));
                }
            }else  if(requestCode == EXCHANGE_ID_REQUEST_CODE){//身份证
                if(data!=null){
                    setId.setText(data.getStringExtra("realName"));
                    // Kept so the next visit to the identity screen gets the updated card data
                    // instead of the bean's.
                    cardType = data.getStringExtra("cardType");
                    cardNo = data.getStringExtra("cardNo");
                }
            }else if(requestCode == CAMERA_PHOTO_CODE){//相机回调
                // Only the context, CROP_SIZE and CROP_PHOTO_CODE are passed; the camera result's
                // data Intent is not used here.
                TakeAndSelectPhotoUtil.startPhotoZoom(mContext,CROP_SIZE,CROP_PHOTO_CODE);
            }else if(requestCode == ALBUM_PHOTO_CODE){//相册回调
                // The album result's data Intent is passed on so the chosen image can be cropped.
                TakeAndSelectPhotoUtil.handleImage(mContext, data,CROP_SIZE,CROP_PHOTO_CODE);
            }else if(requestCode == CROP_PHOTO_CODE){//回调裁剪过的图片
                // Upload starts only when the util returns a cropped bitmap.
                if(TakeAndSelectPhotoUtil.getBitmap(mContext)!= null){
                    doUpload(TakeAndSelectPhotoUtil.getBitmap(mContext));//上传裁剪后的照片
                }
            }
        }
    }

    @Override
    public void onBackClick() {
        // After leaving, a MineFragment instance is posted on the default EventBus for subscribers
        // of that type.
        onBackPressed();
        EventBus.getDefault().post(new MineFragment());
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void showLoading(String tips) {
            hideLoading();
        // An empty tip gives a spinner with no label, as doUpload's onStart uses.
        if(TextUtils.isEmpty(tips)){
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }else{
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(tips)
                    .setCancellable(true);
        }
        hud.show();
    }

    @Override
    public void hideLoading() {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
    }

    @Override
    public PopupWindow initPop(View view, int w, int h) {
        // Focusable so the popup takes touch and key input; outside touch is off, so closing is
        // left to the popup's own transparent area and buttons, and the transparent background
        // keeps the screen behind visible.
        PopupWindow popupWindow = new PopupWindow(view, w, h, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景颜色
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        return popupWindow;
    }

    @Override
    public void onSuccess(Object o) {
        // Shared reply handler for both sex and birthday updates.
        hideLoading();
        CusToast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String code) {
        // Only the HUD is closed; no message is shown.
        hideLoading();
    }

    private void takePhoto() {
        // From Android M on, camera and storage permissions are checked at runtime; below M the
        // camera opens at once.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                doTakePhoto();
            }else{
                // Each permission is handled in turn, with a toast when the system says a
                // rationale should be shown and a request otherwise; the camera opens only when
                // both were already granted.
                if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)){
                    Toast.makeText(mContext, "途飞飞需要相机权限", Toast.LENGTH_SHORT).show();
                }else{
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA},PERMISSIONS_REQUEST_CAMERA);
                }
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(mContext, "途飞飞需要文件存储权限", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_PICTURES);
                }
            }
        }else{
            doTakePhoto();
        }
    }

    private void choosePhoto() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Only the storage permission gates the album, with the same toast-or-request choice
            // as takePhoto.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    Toast.makeText(mContext, "途飞飞需要访问相册权限", Toast.LENGTH_SHORT).show();
                }else{
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_PICTURES);
                }
            }else{
                doChoosePicture();
                }
            }else {
            doChoosePicture();
        }


    }

    /**
     * 调起照相机
     */
    private void doTakePhoto() {
        // The result returns to onActivityResult under CAMERA_PHOTO_CODE, which leads to the crop.
        TakeAndSelectPhotoUtil.openCamera(mContext,CAMERA_PHOTO_CODE);
    }

    /**
     * 调起相册
     */
    private void doChoosePicture() {
        TakeAndSelectPhotoUtil.openAlbum(mContext,ALBUM_PHOTO_CODE);
    }

    /**
     * 上傳文件
     */
    private void doUpload(final Bitmap bitmap) {
        // Sends the customer id and the file at TakeAndSelectPhotoUtil.cacheFile as multipart form
        // data, under the field image and the name image.jpg.
        DUtil.initFormUpload().url(ApiManager.PHOTO_UPLOAD)
                .addParam("userId", CommonResources.getCustomerId())
                .addFile("image", "image.jpg",TakeAndSelectPhotoUtil.cacheFile)
                .fileUploadBuild().upload(new SimpleUploadCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onFinish(String response) {
                try {
                    // The reply's "data" string is the new image URL; it is loaded into the round
                    // head view and posted as a HeadIconBean so other subscribers can refresh.
                    JSONObject result = new JSONObject(response);
                    String  url =  result.getString("data");
                    CommonResources.loadCircleImg(url,mContext,headIcon,
                            R.drawable.defalt_head_icon_small,R.color.grey_19,R.dimen.x6,R.dimen.y75);
                    EventBus.getDefault().post(new HeadIconBean(url));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without the new URL is told as a failed upload.
                    hideLoading();
                    Toast.makeText(mContext, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The HUD closes with a success toast only when the URL was read.
                hideLoading();
                Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long currentSize, long totalSize, float progress) {
                // Progress adds nothing beyond the spinner shown in onStart.
                super.onProgress(currentSize, totalSize, progress);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The HUD shown in onStart is closed and a retry-later toast shown; the head view
                // keeps its old image.
                hideLoading();
                Toast.makeText(mContext, "请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
