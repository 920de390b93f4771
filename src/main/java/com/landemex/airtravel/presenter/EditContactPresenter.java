/*
 * Sends edited traveller details as a Gson JsonObject through the editRidePeopleInfo endpoint and
 * reports the outcome through CommonsView callbacks.
 */
package com.landemex.airtravel.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;

public class EditContactPresenter extends BasePresenter<CommonsView> {
    public EditContactPresenter(Context context, CommonsView view) {
        super(context, view);
    }

    /**
     * The response stays untyped (Object); failures give onError the code from RxSubscriber, which
     * is "0" unless the error message carried a "code#" prefix.
     */
    public void editContactInfo(JsonObject param) {
        mSubscription= RxManager.getInstance().doSubscribe(
                ApiService.getInstance().initService(AirtravelApis.class).editRidePeopleInfo(param), new RxSubscriber<Object>(true) {
            @Override
            protected void _onNext(Object o) {
                mView.onSuccess(o);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.onError(errorCode);
            }
        });
    }
}
