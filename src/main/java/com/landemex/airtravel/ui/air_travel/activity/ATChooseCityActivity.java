/*
 * Lets the user pick the city for the air-travel product list. onCreate calls requestApi, which
 * asks the presenter for "start" cities. success gives each city a one-character sort key, and
 * handleData then sorts the list and fills the ListView. Tapping a city or the 全国 row saves that
 * name under positionCity, returns it as the "city" extra with RESULT_OK and closes the screen.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.CharacterParser;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.model.shortAir.CityBean;
import com.landemex.airtravel.model.shortAir.SortComparator;
import com.landemex.airtravel.presenter.shortAir.CityPresenter;
import com.landemex.airtravel.ui.short_air_ticket.adapter.CityAdapter;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.CityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 空中游-选择城市界面
 *
 */
public class ATChooseCityActivity extends BaseActivity implements CityView {

    @BindView(R.id.lst_city)
    ListView lstCity;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    private CityPresenter presenter;
    private CityAdapter adapter;
    /**
     * Holds the cities with their sort keys set, in SortComparator order once handleData has run.
     */
    private ArrayList<CityBean> datas;
    private String startCity, from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        ButterKnife.bind(this);
        initNav();
        requestApi();
    }

    private void requestApi() {
        showLoading("正在加载中...");
        presenter = new CityPresenter(ATChooseCityActivity.this, this);
        addPresenter(presenter);
        tvCountry.setVisibility(View.VISIBLE);
        presenter.getAtCityData("start");
    }

    private void handleData() {
        Comparator cmp = new SortComparator();
        // This runs only after success has set the sort key of every city.
        Collections.sort(datas, cmp);
        adapter = new CityAdapter(ATChooseCityActivity.this, datas);
        lstCity.setAdapter(adapter);

        adapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityBean cityBean) {
                SPUtils.put(ATChooseCityActivity.this, "positionCity", cityBean.getNodeName());
                // AirTravelActivity reads this "city" extra in onActivityResult, and the SPUtils
                // write also makes it the default on that screen's next onCreate.
                setResult(RESULT_OK, new Intent().putExtra("city", cityBean.getNodeName()));

                finish();
            }
        });
    }

    /**
     * Returns the first character when it is an ASCII letter, keeping its case, so "beijing" gives
     * "b". Anything else, such as a leading digit, gives "#".
     */
    private String getFirstSort(String string) {
        if (string.substring(0, 1).matches("[a-zA-Z]")) {
            return string.substring(0, 1);
        } else {
            return "#";
        }
    }

    @OnClick(R.id.tv_country)
    public void onClick() {
        SPUtils.put(ATChooseCityActivity.this, "positionCity", "全国");

        setResult(RESULT_OK, new Intent().putExtra("city", "全国"));
        finish();
    }

    @Override
    public void success(ArrayList<CityBean> cityBeen) {
        hideLoading();
        datas = new ArrayList<>();
        CityBean cityBean;

        for (int i = 0; i < cityBeen.size(); i++) {
            cityBean = cityBeen.get(i);
            // substring(0) passes the whole node name, and getFirstSort reduces the string
            // returned by getSelling to the key.
            String sort = CharacterParser.getInstance(ATChooseCityActivity.this).getSelling(cityBean.getNodeName().substring(0));
            cityBean.setSort(getFirstSort(sort));
            datas.add(cityBean);
        }

        handleData();
    }

    @Override
    public void fail(String code) {
        // Only the loading indicator is cleared. No adapter is set, so the list stays empty and
        // the screen stays open.
        hideLoading();
    }
}
