/*
 * Loads order-entry data for an air-travel order. getAtWriteOrderData passes the caller's string
 * map to AirtravelApis.atOrderDate and subscribes through RxManager. The resulting OrderAtBean
 * goes to the view's success, or the error message goes to fail.
 */
package com.landemex.airtravel.presenter.air_travel;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.air_travel.AtWriteOrderView;
import com.landemex.airtravel.model.air_travel.OrderAtBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

public class ATWriteOrderPresenter extends BasePresenter<AtWriteOrderView> {
    public ATWriteOrderPresenter(Context context, AtWriteOrderView mView) {
        super(context, mView);
    }

    /**
     * The map is sent as given, with no keys added here, so the caller must supply every parameter
     * the request needs. The new subscription replaces whatever mSubscription held.
     */
    public void getAtWriteOrderData(Map<String, String> map) {
        mSubscription= RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).atOrderDate(map),
                new RxSubscriber<OrderAtBean>(true) {
                    @Override
                    protected void _onNext(OrderAtBean orderAtBean) {
                        mView.success(orderAtBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }

}
