/*
 * Runs the short-flight search screen: banner ads, a departure and arrival route, a travel date
 * and recent routes, then it opens FlightListActivity with the chosen values. The route can be set
 * by the re_order intent, the default-city presenter, a history tap or city events, and search
 * reads whichever was set last. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, and it rebuilds the history list on every resume.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.view.BannerView;
import com.landemex.airtravel.data.database.LocalHistoryLogService;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.implview.short_air.ShortAirBannerAdView;
import com.landemex.airtravel.model.shortAir.CityBean;
import com.landemex.airtravel.model.shortAir.ShortBannerAdBean;
import com.landemex.airtravel.presenter.shortAir.DefaltCityPresenter;
import com.landemex.airtravel.presenter.shortAir.ShortAirBannerAdPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 短途飞行搜索：广告、出发与到达城市、日期、历史搜索。
 * The cities come from ChooseCityActivity as CityBean events (a "start" pick is kept until its
 * "end" pick arrives, a "cancel" drops it), the date from CalendarSelectorActivity, the history
 * from the routes FlightListActivity saved as "start:end". With the "re_order" action the route
 * of the old order is filled in and reorder_type goes on to the flight list.
 */
public class ShortAirActivity extends BaseActivity implements ShortAirBannerAdView, CommonsView {
    /**
     * Tags the calendar request so onActivityResult takes a date only from that screen.
     */
    private static final int DATE_REQUEST_CODE = 1;
    private BannerView<ShortBannerAdBean> bannerView;
    private TextView tvStartCity;
    private TextView tvEndCity;
    private TextView tvDate;
    private LinearLayout llSearchHistory;
    private String startCity;
    private String endCity;
    private String pickedStart;
    private String date;
    /**
     * Set only by a re_order launch; search forwards it only when it equals "2".
     */
    private String reorderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_air);
        EventBus.getDefault().register(this);
        initNav();
        bannerView = findViewById(R.id.banner_view);
        tvStartCity = findViewById(R.id.tv_start_city);
        tvEndCity = findViewById(R.id.tv_end_city);
        tvDate = findViewById(R.id.tv_date);
        llSearchHistory = findViewById(R.id.ll_search_history);

        // The default date from DateUtils.getDate(1) stays until the calendar returns one.
        date = DateUtils.getDate(1);
        if ("re_order".equals(getIntent().getAction())) {
            startCity = getIntent().getStringExtra("start_city");
            endCity = getIntent().getStringExtra("end_city");
            reorderType = getIntent().getStringExtra("reorder_type");
        }
        showRoute();
        tvDate.setText(date);

        findViewById(R.id.ll_choose_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens the city picker in start mode; the end city comes back later
                // through onCityEvent.
                goActivity(ChooseCityActivity.class, "from", "start");
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CalendarSelectorActivity.class);
                // No day: the calendar starts tomorrow. It reads its extras, so the empty one is there.
                intent.putExtra(CalendarSelectorActivity.ORDER_DAY, "");
                startActivityForResult(intent, DATE_REQUEST_CODE);
            }
        });
        findViewById(R.id.tv_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        ShortAirBannerAdPresenter bannerAdPresenter = new ShortAirBannerAdPresenter(this, this);
        addPresenter(bannerAdPresenter);
        bannerAdPresenter.getShortAirBannerAds();
        // The default route is requested only when the intent gave no start city; onSuccess checks
        // again because a user pick may arrive before the reply.
        if (TextUtils.isEmpty(startCity)) {
            DefaltCityPresenter defaltCityPresenter = new DefaltCityPresenter(this, this);
            addPresenter(defaltCityPresenter);
            defaltCityPresenter.getDefaltCity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume, so routes saved while the flight list was in front appear on
        // return.
        showHistory();
    }

    private void showRoute() {
        tvStartCity.setText(startCity);
        tvEndCity.setText(endCity);
    }

    private void search() {
        // A missing city shows a toast and stops, including when the default-city request failed
        // and nothing was picked.
        if (TextUtils.isEmpty(startCity) || TextUtils.isEmpty(endCity)) {
            showToast(getString(R.string.short_air_choose_city));
            return;
        }
        Bundle bundle = new Bundle();
        // The route is packed into one string: start "Tulum" and end "Cozumel" give
        // "Tulum----Cozumel".
        bundle.putString("city", startCity + "----" + endCity);
        bundle.putString("date", date);
        if ("2".equals(reorderType)) {
            bundle.putString("reorder_type", reorderType);
        }
        goActivity(FlightListActivity.class, bundle);
    }

    /**
     * The last routes searched, newest first; a tap puts one back as the route.
     */
    private void showHistory() {
        LocalHistoryLogService history = new LocalHistoryLogService(this, "shortAirSearchCity");
        List<String> routes = history.findSearchHistoryList();
        // The service is closed right after reading, before any row view is built.
        history.queryDestroy();
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        llSearchHistory.removeAllViews();
        for (final String route : routes) {
            final String[] cities = route.split(":");
            // Only entries that split into exactly two parts become rows. "A:B:C" gives three
            // parts and is skipped. "A:" gives one part, because split drops trailing empty
            // strings, and is skipped. ":B" gives two parts and is kept with an empty start.
            if (cities.length != 2) {
                continue;
            }
            TextView item = new TextView(this);
            item.setText(cities[0] + " — " + cities[1]);
            item.setTextColor(getResources().getColor(R.color.black));
            // setPadding takes raw pixels, so this padding is not scaled for screen density.
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only refills the route; the date is kept and no search starts.
                    startCity = cities[0];
                    endCity = cities[1];
                    showRoute();
                }
            });
            llSearchHistory.addView(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityBean cityBean) {
        // For example, "start" A followed by "end" B sets the route A to B. An "end" with no
        // pending start, or any other type, clears the pending pick and leaves the route as it
        // was.
        if ("start".equals(cityBean.getType())) {
            pickedStart = cityBean.getNodeName();
        } else if ("end".equals(cityBean.getType()) && pickedStart != null) {
            startCity = pickedStart;
            endCity = cityBean.getNodeName();
            pickedStart = null;
            showRoute();
        } else {
            pickedStart = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled calendar or a result without data leaves the current date unchanged.
        if (requestCode == DATE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            date = data.getStringExtra(CalendarSelectorActivity.ORDER_DAY);
            tvDate.setText(date);
        }
    }

    @Override
    public void onShortAirBannerAdSuccess(final List<ShortBannerAdBean> ads) {
        // A null or empty ad list hides the banner.
        if (ads == null || ads.isEmpty()) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        List<String> urls = new ArrayList<>();
        for (ShortBannerAdBean ad : ads) {
            // The URL list is built in the same order as ads, so one banner position indexes both.
            urls.add(ad.getAdvImageUrl());
        }
        bannerView.setParams(ads, urls, new BannerView.BannerListener<ShortBannerAdBean>() {
            @Override
            public void onBannerClick(int position, ShortBannerAdBean data) {
                // Ads without a link ignore taps; for linked ones the remark and the link are
                // passed to goWebActivity.
                if (!TextUtils.isEmpty(data.getAdvHref())) {
                    goWebActivity(data.getRemark(), data.getAdvHref());
                }
            }
        });
    }

    @Override
    public void onShortAirBannerAdFail(String msg) {
        // On failure the banner area is hidden too.
        bannerView.setVisibility(View.GONE);
    }

    /**
     * The default route, {"start":…, "end":…}; it fills in only when no route is chosen yet.
     */
    @Override
    public void onSuccess(Object o) {
        // Other result types are ignored, and both keys must be present or the route stays
        // unchanged.
        if (o instanceof Map && TextUtils.isEmpty(startCity)) {
            Map map = (Map) o;
            if (map.get("start") != null && map.get("end") != null) {
                startCity = map.get("start").toString();
                endCity = map.get("end").toString();
                showRoute();
            }
        }
    }

    /**
     * A failed default-city request leaves the route empty until the user picks one.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that events no longer reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
