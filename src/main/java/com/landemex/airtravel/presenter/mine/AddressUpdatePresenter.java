/*
 * Sends an edited address as a JSON body through AirtravelApis and reports to an
 * AddressUpdateView. The untyped reply goes to updateSuccess and an error string to updateFail.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.AddressUpdateView;

public class AddressUpdatePresenter extends BasePresenter<AddressUpdateView> {
    public AddressUpdatePresenter(Context context, AddressUpdateView view) {
        super(context, view);
    }

    public void updateAddress(JsonObject params) {
        // The JsonObject goes out exactly as the caller built it, so it must already carry every
        // field the server needs. The handle replaces mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).updateAddress(params),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The reply is passed on unconverted as an Object.
                        mView.updateSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.updateFail(errorCode);
                    }
                });
    }
}
