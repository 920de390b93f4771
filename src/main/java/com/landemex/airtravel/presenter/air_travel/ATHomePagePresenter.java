/*
 * Fetches the air-travel home page product list and reports it to the view. The caller's JSON body
 * goes through the AirtravelApis service built by ApiService, and RxManager subscribes to the
 * call. A parsed ATProduceBean reaches success, while error text reaches fail.
 */
package com.landemex.airtravel.presenter.air_travel;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.air_travel.ATProduceBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.air_travel.interfaceview.ATHomePageView;

/**
 * @description: 空旅首页的PresenterR
 **/
public class ATHomePagePresenter extends BasePresenter<ATHomePageView> {
    public ATHomePagePresenter(Context context, ATHomePageView mView) {
        super(context, mView);
    }

    public void getATHomePageProductsList(JsonObject jsonObject){
        // Each call overwrites the inherited mSubscription field, so the field holds only the
        // latest request's subscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getHomePageProductsList(jsonObject),
                new RxSubscriber<ATProduceBean>(true) {
                    @Override
                    protected void _onNext(ATProduceBean atProduceBean) {
                        mView.success(atProduceBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }


}
