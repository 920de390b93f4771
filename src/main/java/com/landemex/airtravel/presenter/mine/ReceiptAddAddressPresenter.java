/*
 * Adds a frequently used address by posting a JSON body through AirtravelApis. The untyped reply
 * goes to a CommonsView's onSuccess and a failure string to onError.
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

public class ReceiptAddAddressPresenter extends BasePresenter<CommonsView> {
    public ReceiptAddAddressPresenter(Context context, CommonsView view) {
        super(context, view);
    }

    public void addOftenAddress(JsonObject params) {
        // The JsonObject is sent as the caller built it, so every field the server needs must
        // already be set. The handle replaces mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).addOftenAddress(params),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The reply is passed on unconverted as an Object.
                        mView.onSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onError(errorCode);
                    }
                });
    }
}
