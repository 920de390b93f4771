/*
 * Shows the air-travel product list for one city and sends taps on to city choice, search, product
 * detail, reservation or login. onCreate binds the views, builds the presenter, picks the saved
 * city (or 全国 when none is stored) and calls requestApi, which packs the city and coordinates into
 * a JsonObject for the presenter. The presenter answers through success, which rebuilds the list
 * and its click handlers, or through fail. A city chosen in ATChooseCityActivity comes back
 * through onActivityResult, which shows that city and requests again.
 */
package com.landemex.airtravel.ui.air_travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.air_travel.ATProduceBean;
import com.landemex.airtravel.presenter.air_travel.ATHomePagePresenter;
import com.landemex.airtravel.ui.air_travel.activity.ATChooseCityActivity;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.air_travel.activity.ProductDetailActivity;
import com.landemex.airtravel.ui.air_travel.activity.SearchViewActivity;
import com.landemex.airtravel.ui.air_travel.adapter.ATProductAdapter;
import com.landemex.airtravel.ui.air_travel.interfaceview.ATHomePageView;
import com.landemex.airtravel.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 空中游 - 首页
 *
 */
public class AirTravelActivity extends BaseActivity implements ATHomePageView {

    @BindView(R.id.tv_position_city)
    TextView tvPositionCity;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.lv_sir_travel_list)
    ListView lvSirTravelList;

    private ATHomePagePresenter presenter;

    /**
     * onActivityResult acts only on results that carry this same request code.
     */
    private final int CHOOSE_CITY_REQUEST_CODE = 1000;

    private ATProductAdapter adapter;
    /**
     * The click listeners read this field when a row is tapped, so a position always indexes the
     * list from the latest success.
     */
    private ArrayList<ATProduceBean.NormalBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_air);
        ButterKnife.bind(this);
        initNav();
        presenter = new ATHomePagePresenter(AirTravelActivity.this, this);

        // This city is used when nothing is saved. ATChooseCityActivity stores a picked city under
        // positionCity, so the choice is still there on the next onCreate.
        String city = "全国";
        if (SPUtils.contains(AirTravelActivity.this, "positionCity")) {
            city = (String) SPUtils.get(AirTravelActivity.this, "positionCity", "全国");
        }
        tvPositionCity.setText(city);
        requestApi(city);
    }

    private void requestApi(String city) {
        showLoading(getString(R.string.loading));
        Map<String, String> param = new HashMap<>();
        param.put("city", city);
        // A location of exactly 0.0/0.0 is sent as "0". Any other location is sent in the double's
        // string form, so 22.54 becomes "22.54".
        if (CommonResources.getLongitude() == 0.0 && CommonResources.getLatitude() == 0.0) {
            param.put("longitude", "0");
            param.put("latitude", "0");
        } else {
            param.put("longitude", "" + CommonResources.getLongitude());
            param.put("latitude", "" + CommonResources.getLatitude());
        }
        JsonParser parser = new JsonParser();
        // HashMap.toString gives text such as {city=全国, longitude=0, latitude=0}, in hash order.
        // Gson's JsonParser reads a string leniently and accepts = as a separator and unquoted
        // values, so the result is a JsonObject with those three entries.
        JsonObject obj = parser.parse(param.toString()).getAsJsonObject();
        presenter.getATHomePageProductsList(obj);
    }

    @OnClick({R.id.tv_position_city, R.id.tv_search_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_position_city:
                Intent intent = new Intent(AirTravelActivity.this, ATChooseCityActivity.class);
                startActivityForResult(intent, CHOOSE_CITY_REQUEST_CODE);
                break;
            case R.id.tv_search_btn:
                goActivity(SearchViewActivity.class, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker gives RESULT_CANCELED or no Intent, so the shown city and the
        // list stay as they are.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_CITY_REQUEST_CODE && data != null) {
            String city = data.getStringExtra("city");
            tvPositionCity.setText(city);
            requestApi(city);
        }
    }

    @Override
    public void success(ATProduceBean atProduceBeanBackResult) {
        hideLoading();
        datas = new ArrayList<>();
        // When the normal list is missing, datas stays empty and the ListView shows no rows.
        if (atProduceBeanBackResult.getNormal() != null)
            datas.addAll(atProduceBeanBackResult.getNormal());
        // Each success installs a new adapter and new listeners, replacing those from any earlier
        // request.
        adapter = new ATProductAdapter(AirTravelActivity.this, datas);
        lvSirTravelList.setAdapter(adapter);

        lvSirTravelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen gets both a URL built as BASE_URL + "product/" + id and the
                // bare id.
                bundle.putString("url", ApiManager.BASE_URL + "product/" + datas.get(position).getId());
                bundle.putString("productId", datas.get(position).getId());
                goActivity(ProductDetailActivity.class, bundle);
            }
        });

        adapter.setOnImmediateReserveListener(new ATProductAdapter.OnImmediateReserveListener() {
            @Override
            public void immediateReserve(int position) {
                // A null customerId sends the user to login. Otherwise ChooseOrderTimeActivity
                // opens and receives the id as productId.
                if (CommonResources.customerId != null) {
                    goActivity(ChooseOrderTimeActivity.class, "productId", datas.get(position).getId());
                } else {
                    goActivity(LoginActivity.class, null, null);
                }
            }
        });
    }

    @Override
    public void fail(String code) {
        // Only the loading indicator is cleared; the list keeps whatever the last success put
        // there.
        hideLoading();
    }
}
