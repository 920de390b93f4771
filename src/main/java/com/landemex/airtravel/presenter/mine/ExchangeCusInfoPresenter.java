/*
 * Posts a customer's changed profile fields through AirtravelApis and reports to a CommonsView.
 * The untyped reply goes to onSuccess and a failure string to onError.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class ExchangeCusInfoPresenter extends BasePresenter<CommonsView> {
    public ExchangeCusInfoPresenter(Context context, CommonsView view) {
        super(context, view);
    }

    /**
     * Sends the changed profile fields with the customer id as the JSON body.
     */
    public void exchangeCusInfo(JsonObject params) {
        // The JsonObject goes out as the caller built it; no field is added or checked here. Each
        // call replaces the subscription handle in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).exchangeInfo(params),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The view gets the raw reply and must convert it itself.
                        mView.onSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onError(errorCode);
                    }
                });
    }
}
