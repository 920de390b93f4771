/*
 * Runs a keyword search for products: the search button sends the input to the product presenter,
 * and a non-empty result fills a list whose rows open ProductDetailActivity with the product URL
 * and id. A null or empty result hides the list, shows the no-data block and asks the city
 * presenter for city data. At most six of those cities fill a grid, and tapping one searches that
 * city's name. Both presenters report errors through fail.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.SearchEditView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.air_travel.SearchProductBean;
import com.landemex.airtravel.model.shortAir.CityBean;
import com.landemex.airtravel.presenter.air_travel.SearchProductPresenter;
import com.landemex.airtravel.presenter.shortAir.CityPresenter;
import com.landemex.airtravel.ui.air_travel.adapter.AirSearchViewAdapter;
import com.landemex.airtravel.ui.air_travel.adapter.DefaultShowCityAdapter;
import com.landemex.airtravel.ui.air_travel.interfaceview.SearchProductView;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.CityView;

import java.util.ArrayList;

public class SearchViewActivity extends BaseActivity implements SearchProductView, CityView {

    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.input_comtent)
    SearchEditView inputComtent;
    @BindView(R.id.tv_search_view)
    TextView tvSearchView;
    @BindView(R.id.ll_search_not_data_default)
    LinearLayout llSearchNotDataDefault;
    @BindView(R.id.gv_tff_search)
    GridView gvTffSearch;
    @BindView(R.id.lv_search_list)
    ListView lvSearchList;
    private SearchProductPresenter presenter;
    private ArrayList<SearchProductBean> datas;
    private AirSearchViewAdapter adapter;
    private DefaultShowCityAdapter showCityAdapter;
    private ArrayList<CityBean> tffDatas;
    private CityPresenter cityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_search);
        ButterKnife.bind(this);
        presenter = new SearchProductPresenter(this, this);
        addPresenter(presenter);
        cityPresenter = new CityPresenter(this, this);
        addPresenter(cityPresenter);
    }

    @OnClick({R.id.iv_back_icon, R.id.tv_search_view, R.id.input_comtent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_icon:
                finish();
                break;
            case R.id.tv_search_view:
                String input = inputComtent.getText().toString();
                // Input that is blank or only whitespace is rejected, but the untrimmed text is
                // what gets searched.
                if (TextUtils.isEmpty(input.trim())) {
                    showToast("请输入关键字");
                    return;
                }
                requestApi(input);
                break;
            case R.id.input_comtent:
                // Tapping the field makes its cursor visible.
                inputComtent.setCursorVisible(true);
                break;
        }
    }

    private void requestApi(String input) {
        showLoading(getString(R.string.loading));
        presenter.searchViewProduct(input);
    }


    @Override
    public void success(ArrayList<CityBean> cityBeen) {
        hideLoading();
        tffDatas = new ArrayList<>();
        if (cityBeen != null) {
            // Keeps at most six cities: a list of 6 or fewer is copied whole, and a list of 7 or
            // more is cut to its first 6. A null list leaves the grid as it was.
            if (cityBeen.size() < 7) {
                tffDatas.addAll(cityBeen);
            } else {
                for (int i = 0; i < 6; i++) {
                    tffDatas.add(cityBeen.get(i));
                }
            }
            showCityAdapter = new DefaultShowCityAdapter(this, tffDatas);
            gvTffSearch.setAdapter(showCityAdapter);
            gvTffSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Searches by the city's node name and puts that name into the field.
                    requestApi(tffDatas.get(i).getNodeName());
                    inputComtent.setText(tffDatas.get(i).getNodeName());
                }
            });
        }

    }

    @Override
    public void successSearch(ArrayList<SearchProductBean> arrayListBackResult) {
        hideLoading();
        // Replaced on each search, so the list's click handler reads only the latest results.
        datas = new ArrayList<>();
        if (arrayListBackResult != null && arrayListBackResult.size() > 0) {//有搜索内容
            datas.addAll(arrayListBackResult);
            showData();
        } else {
            lvSearchList.setVisibility(View.GONE);
            llSearchNotDataDefault.setVisibility(View.VISIBLE);
            // The spinner stays until success or fail answers the city request.
            showLoading(getString(R.string.loading));
            cityPresenter.getAtCityData("start");
        }
    }

    private void showData() {
        lvSearchList.setVisibility(View.VISIBLE);
        llSearchNotDataDefault.setVisibility(View.GONE);
        adapter = new AirSearchViewAdapter(this, datas);
        lvSearchList.setAdapter(adapter);
        lvSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The detail URL is BASE_URL followed by product/ and the id; for example, id 12
                // gives BASE_URL plus product/12.
                bundle.putString("url", ApiManager.BASE_URL + "product/" + datas.get(i).getId());
                bundle.putString("productId", datas.get(i).getId());
                goActivity(ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void fail(String msg) {
        hideLoading();
        showToast(msg);
    }

}
