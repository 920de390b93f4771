/*
 * Submits an invoice application and reports back through the shared CommonsView contract: the
 * untyped server response goes to onSuccess and the error string to onError.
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

public class ReceiptApplyPresenter extends BasePresenter<CommonsView> {
    public ReceiptApplyPresenter(Context context, CommonsView view) {
        super(context, view);
    }

    public void applyReceipt(JsonObject params) {
        // The JsonObject goes to applyReceipt unchanged, so every value the request carries has to
        // be filled in by the caller; mSubscription then points at this request only.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).applyReceipt(params),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        mView.onSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onError(errorCode);
                    }
                });
    }
}
