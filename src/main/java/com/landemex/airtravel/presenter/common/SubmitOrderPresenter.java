/*
 * Submits an order and tells CommonsView the result. submitOrder posts the caller's JSON body to
 * AirtravelApis.atSumbitOrder through RxManager. The reply is not mapped to a model class but
 * passed as a plain Object to onSuccess, and an error message goes to onError.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

/**
 * @description: 提交订单的PresenterR
 **/
public class SubmitOrderPresenter extends BasePresenter<CommonsView> {
    public SubmitOrderPresenter(Context context, CommonsView mView) {
        super(context, mView);
    }

    public void submitOrder(JsonObject jsonObject){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).atSumbitOrder(jsonObject),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onError(message);
                    }
                });
    }

}
