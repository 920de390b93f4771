/*
 * Queries short-trip flights, and flights for changing a ticket, and gives both results to a
 * FlightListView. Each method subscribes to one endpoint through RxManager. It sends a parsed list
 * of CheckShortAirBean to success or an error message to failed. The subscription is kept in the
 * inherited mSubscription field, so only the latest request is referenced there.
 */
package com.landemex.airtravel.presenter.shortAir;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.data.api.ShortFlightApis;
import com.landemex.airtravel.model.shortAir.CheckShortAirBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.FlightListView;

import java.util.ArrayList;
import java.util.Map;

public class FlightListPresenter extends BasePresenter<FlightListView> {
    private Gson g;
    public FlightListPresenter(Context mContext, FlightListView view) {
        super(mContext, view);
        g = new GsonBuilder().serializeNulls().create();
    }

    /**
     * 获取短途航班数据
     */
    public void queryShortAirInfo(Map<String, String> params) {
        // The parameter map goes to the short-flight API's queryFlight endpoint exactly as passed
        // in.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(ShortFlightApis.class).queryFlight(params),
                new RxSubscriber<ArrayList<CheckShortAirBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<CheckShortAirBean> checkShortAirBean) {
                        mView.success(checkShortAirBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.failed(message);
                    }
                });
    }

    /**
     * 航班改签
     * @param params
     */
    public void alterTicketsList(Map<String, String> params){

        // This endpoint lives on AirtravelApis, not ShortFlightApis, but returns the same list
        // type. Both searches therefore share the view's success and failed callbacks, and their
        // results look alike there.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class)
                .alterTicketsList(params), new RxSubscriber<ArrayList<CheckShortAirBean>>(true){
            @Override
            protected void _onNext(ArrayList<CheckShortAirBean> s) {
                mView.success(s);
            }

            @Override
            protected void _onError(String message) {
                mView.failed(message);
            }
        });
    }
}
