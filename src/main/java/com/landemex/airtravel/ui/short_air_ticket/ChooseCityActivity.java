/*
 * Picks a departure city and then a destination city in two steps, chosen by the "from" extra.
 * Cities load through CityPresenter with pstType set to that mode; a destination request also
 * sends the chosen start city. Each city gets a sort key from the first letter of its converted
 * name, and the list is then sorted with SortComparator and shown by CityAdapter. A tapped city is
 * posted on EventBus tagged with the mode. In "start" mode a second instance opens in "end" mode
 * carrying the chosen name, and leaving that "end" screen by back posts a CityBean typed "cancel".
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.CharacterParser;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.model.shortAir.CityBean;
import com.landemex.airtravel.model.shortAir.SortComparator;
import com.landemex.airtravel.presenter.shortAir.CityPresenter;
import com.landemex.airtravel.ui.short_air_ticket.adapter.CityAdapter;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.CityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseCityActivity extends BaseActivity implements CityView {

    @BindView(R.id.lst_city)
    ListView lstCity;
    private ArrayList<CityBean> datas;
    private CityAdapter adapter;
    private String from;
    private String startCity;
    private CityPresenter presenter;
    private TopNavView topNavView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        ButterKnife.bind(this);

        // "start" and "end" drive the flow below; the value is also passed to the server as
        // pstType.
        from = getIntent().getStringExtra("from");
        startCity=getIntent().getStringExtra("start");
        topNavView = initNav();
        topNavView.setPeafMenulistener(new TopNavView.OnCommonMenuClickListener() {
            @Override
            public void onBackClick() {
                // The nav back button posts the same "cancel" event as onBackPressed, so either
                // way out of destination selection is reported.
                if("end".equals(from)){
                    CityBean cityBean=new CityBean();
                    cityBean.setType("cancel");
                    EventBus.getDefault().post(cityBean);
                }
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        requestApi();
    }

    private void requestApi() {
        showLoading("正在加载中...");
        presenter = new CityPresenter(this, this);
        addPresenter(presenter);
        Map<String, String> param = new HashMap<>();
        param.put("pstType", from);
        if("end".equals(from)){
            // Only the destination request carries the start city, taken from the "start" extra
            // that the first screen set.
            param.put("start",startCity);
            topNavView.setTitleText("选择目的城市");
        }
        presenter.getCityData(param);
    }

    private void handleData() {

        Comparator comparator = new SortComparator();
        // SortComparator orders by the sort field that success assigns before this runs.
        Collections.sort(datas, comparator);
        adapter = new CityAdapter(this, datas);
        lstCity.setAdapter(adapter);
        adapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityBean cityBean) {
                // In start mode the destination screen is launched before this one finishes, and
                // subscribers receive the start city first.
                if ("start".equals(from)) {
                    Intent intent = new Intent(ChooseCityActivity.this, ChooseCityActivity.class);
                    intent.putExtra("from", "end");
                    intent.putExtra("start", cityBean.getNodeName());
                    // The type is set to the mode before posting so subscribers can tell a start
                    // city from an end city.
                    cityBean.setType(from);
                    EventBus.getDefault().post(cityBean);
                    startActivity(intent);
                } else {
                    cityBean.setType(from);
                    EventBus.getDefault().post(cityBean);
                }
                finish();
            }
        });
    }

    /**
     * Returns the first character when it is an ASCII letter, otherwise "#". For example,
     * "beijing" gives "b" and "9city" gives "#"; case is kept, and an empty string throws at
     * substring.
     */
    private String getFirstSort(String string) {
        String sort = string.substring(0, 1);
        if (sort.matches("[a-zA-Z]")) {//是否字母A-Z
            return sort.substring(0, 1);
        }
        return "#";
    }
    @Override
    public void onBackPressed() {
        if("end".equals(from)){
            CityBean cityBean=new CityBean();
            cityBean.setType("cancel");
            EventBus.getDefault().post(cityBean);
        }
        super.onBackPressed();

    }

    @Override
    public void success(ArrayList<CityBean> cityBeen) {
        hideLoading();
        datas = new ArrayList<>();
        for (int i = 0; i < cityBeen.size(); i++) {
            CityBean cityBean = cityBeen.get(i);
            // The whole node name is converted by CharacterParser, and only the first character of
            // the result becomes the sort key.
            String name = CharacterParser.getInstance(this).getSelling(cityBean.getNodeName().substring(0));
            cityBean.setSort(getFirstSort(name));
            datas.add(cityBean);
        }

        handleData();
    }

    @Override
    public void fail(String code) {
        hideLoading();
    }
}
