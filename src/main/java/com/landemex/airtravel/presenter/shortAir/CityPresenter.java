/*
 * Loads city lists and delivers them to a CityView. Two endpoints feed the same success and fail
 * callbacks. One, on the short-flight API, takes a map of query parameters; the other, on the main
 * air-travel API, takes a single string. Both store their subscription in the shared mSubscription
 * field, so starting one request replaces the reference to the other.
 */
package com.landemex.airtravel.presenter.shortAir;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.data.api.ShortFlightApis;
import com.landemex.airtravel.model.shortAir.CityBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.CityView;

import java.util.ArrayList;
import java.util.Map;

public class CityPresenter extends BasePresenter<CityView> {
    private Gson g;
    public CityPresenter(Context mContext, CityView view) {
        super(mContext, view);
        g = new GsonBuilder().serializeNulls().create();
    }

    /**
     * 获取短途城市列表
     */
    public void getCityData(Map<String, String> params){
        // The map is sent as given to getCityInfo, and the reply arrives as a list of CityBean.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(ShortFlightApis.class).getCityInfo(params),
                new RxSubscriber<ArrayList<CityBean>>(true){
                    @Override
                    protected void _onNext(ArrayList<CityBean> cityBean) {
                        mView.success(cityBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }

    /**
     * 获取机场所在城市列表
     */
    public void getAtCityData(String params){
        // This request uses AirtravelApis rather than ShortFlightApis but yields the same
        // ArrayList of CityBean. The view cannot tell from the callback which request answered.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getAtCity(params),
                new RxSubscriber<ArrayList<CityBean>>(true){
                    @Override
                    protected void _onNext(ArrayList<CityBean> cityBean) {
                        mView.success(cityBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }
}
