/*
 * Collects a contestant's name, sex and area, then moves on to the next sign-up step. Before any
 * click is handled, onCreate fills the sex list and the province and city lists from a bundled
 * JSON asset. The sex and area views each open a picker that writes the chosen text back into that
 * view. The area picker also stores provinceId and cityId. The next button checks name, sex and
 * area in that order, shows a toast for the first one that is missing, and otherwise passes name,
 * sex, provinceId and cityId to MatchGuarInfActivity and finishes.
 */
package com.landemex.airtravel.ui.match;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.GetJsonDataUtil;
import com.landemex.airtravel.common.utils.HtmlTextUtils;
import com.landemex.airtravel.common.utils.ShareUtil;
import com.landemex.airtravel.model.CardBean;
import com.landemex.airtravel.model.shortAir.ProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MatchSignUpProcessActivity extends BaseActivity {
    @BindView(R.id.person_sign_title)
    TextView personSignTitle;
    @BindView(R.id.match_person_back)
    RelativeLayout matchPersonBack;
    @BindView(R.id.match_share)
    RelativeLayout matchShare;
    @BindView(R.id.match_title)
    RelativeLayout matchTitle;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.match_name)
    EditText matchName;
    @BindView(R.id.sex_title)
    TextView sexTitle;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.area_title)
    TextView areaTitle;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.person_home_rl)
    RelativeLayout personHomeRl;
    //sex
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    /**
     * Rebuilt on every click on the sex view, so each picker shows the current cardItem contents.
     */
    private OptionsPickerView sexCustomOptions;
    /**
     * 省
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * 市
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * 城市名与城市id的对应关系
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Static, so a value chosen in an earlier instance of this activity stays until the area
     * picker overwrites it; it is set nowhere else.
     */
    static String provinceId;
    /**
     * Looked up by city name in map when an area is picked, so it is an empty string for a
     * province that has no cities.
     */
    static String cityId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_person_home);
        ButterKnife.bind(this);
        // Data comes first so that the lists the pickers read are filled before any click can
        // arrive.
        initData();
        initView();
    }

    @OnClick({R.id.match_person_back, R.id.match_share, R.id.sex, R.id.area, R.id.next_btn, R.id.person_home_rl})
    public void onClick(View view) {
        // The three texts are read on every click, but only the next_btn branch uses them.
        String nameStr=matchName.getText().toString();
        String sexStr=mSex.getText().toString();
        String areaStr=area.getText().toString();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.person_home_rl:
                // Tapping the background container closes the keyboard opened by the name field.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                break;
            case R.id.match_person_back:
                finish();
                break;
            case R.id.match_share:
                String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.landemex.airtravel";
                ShareUtil.openShareBoard(this, url, new ShareUtil.ShareInitListener() {
                    @Override
                    public String title(String title) {
                        return "全国青少年模拟飞行锦标赛";
                    }

                    @Override
                    public String des(String des) {
                        return "官方指定唯一报名入口，尽快点击下载APP进行赛事报名吧！";
                    }
                });
                break;
            case R.id.sex:
                // Moves focus from the name EditText onto the container, so the field stops taking
                // input while the picker is open.
                personHomeRl.setFocusable(false);
                personHomeRl.setFocusableInTouchMode(true);
                personHomeRl.requestFocus();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                sexCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = cardItem.get(options1).getPickerViewText();
                        // The text of the chosen entry becomes the sex value that next_btn later
                        // checks and sends on.
                        mSex.setText(tx);
                    }
                })
                        .setTitleText(getResources().getString(R.string.sex_cannot_empty))
                        .build();
                sexCustomOptions.setPicker(cardItem);//添加数据源
                sexCustomOptions.show();
                break;
            case R.id.area:
                personHomeRl.setFocusable(false);
                personHomeRl.setFocusableInTouchMode(true);
                personHomeRl.requestFocus();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx;
                        // When the city name already contains the province name, only the province
                        // is shown. For example, province "A" with city "A" shows "A", and
                        // province "A" with city "B" shows "AB".
                        if (options2Items.get(options1).get(options2).contains(options1Items.get(options1).getPickerViewText())) {
                            tx = options1Items.get(options1).getPickerViewText();
                        } else {
                            tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2);
                        }
                        area.setText(tx);
                        provinceId=options1Items.get(options1).getKey();
                        // The map is keyed by city name alone, so if two provinces had a city with
                        // the same name, both would resolve to whichever key was stored last.
                        cityId=map.get(options2Items.get(options1).get(options2));
                    }
                })
                        .setTitleText(getResources().getString(R.string.area_cannot_empty))
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(true)
                        .build();
                // options2Items is index-aligned with options1Items, so the first column's index
                // selects that province's city list for the second column.
                pvOptions.setPicker(options1Items, options2Items);//二级选择器
                pvOptions.show();
                break;
            case R.id.next_btn:
                // A name made only of whitespace counts as empty. Only the first failing check
                // shows a toast, and nothing navigates.
                if("".equals(nameStr.trim())){
                    showToast(getResources().getString(R.string.name_cannot_empty));
                }else if(getResources().getString(R.string.please_select).equals(sexStr)){
                    showToast(getResources().getString(R.string.sex_cannot_empty));

                }else if(getResources().getString(R.string.please_select).equals(areaStr)){
                    showToast(getResources().getString(R.string.area_cannot_empty));

                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("matchName",nameStr);
                    bundle.putString("matchSex",sexStr);
                    // The two ids come from the static fields set by the area picker, not from the
                    // displayed area text.
                    bundle.putString("provinceId",provinceId);
                    bundle.putString("cityId",cityId);
                    goActivity(MatchGuarInfActivity.class,bundle);
                    // Finishing here removes this step from the back stack once the data has been
                    // handed on.
                    finish();
                }
                break;
        }
    }

    private void initView() {
        // Each required-field label is passed to HtmlTextUtils with its text, the colour #333333,
        // a "*" and red.
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.contestant_name), "#333333", "*", "red", nameTitle);
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.contestant_sex), "#333333", "*", "red", sexTitle);
        HtmlTextUtils.setDoubleColorText(getResources().getString(R.string.contestant_area), "#333333", "*", "red", areaTitle);

    }

    private void initData() {
        getSexData();
        getAreaData();

    }

    /**
     * 获取性别
     */
    public void getSexData() {

        // Two entries with ids 0 and 1, so picker index 0 maps to the first entry and index 1 to
        // the second.
        cardItem.add(new CardBean(0, "男"));
        cardItem.add(new CardBean(1, "女"));
    }

    /**
     * 获取省市地址
     */
    private void getAreaData() {
        String JsonData = GetJsonDataUtil.getJson(this, "province_data.json");//获取json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // Replaces the list created at field declaration; options2Items below is appended in the
        // same order, which keeps the two lists index-aligned.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            List<ProvinceBean.LowersBeanX> cityLowers = jsonBean.get(i).getLowers();
            if (cityLowers != null) {
                for (int c = 0; c < cityLowers.size(); c++) {
                    String CityName = cityLowers.get(c).getValue();
                    CityList.add(CityName);//添加城市
                    map.put(CityName, cityLowers.get(c).getKey());
                }
            } else {
                // A province with no city list still gets one empty entry, so the second picker
                // column has an item at index 0. That entry maps "" to "".
                CityList.add("");
                map.put("", "");
            }
            options2Items.add(CityList);
        }
    }

    //使用Gson解析数据
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        // If parsing throws part-way, for example on malformed JSON or an element that is not an
        // object, the provinces parsed so far are returned. That may be an empty list.
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
