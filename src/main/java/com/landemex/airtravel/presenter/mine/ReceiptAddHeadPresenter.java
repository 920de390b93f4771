/*
 * Adds an invoice title by sending a string map through AirtravelApis. The untyped reply goes to a
 * CommonsView's onSuccess and a failure string to onError.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

public class ReceiptAddHeadPresenter extends BasePresenter<CommonsView> {
    public ReceiptAddHeadPresenter(Context context, CommonsView view) {
        super(context, view);
    }

    public void addReceiptHead(Map<String, String> param) {
        // The map goes to addReceiptHead unchanged, so the caller supplies every key. Each call
        // replaces the subscription handle in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).addReceiptHead(param),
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
