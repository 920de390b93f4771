/*
 * Sends a changed invoice title as a string map and tells ReceiptHeadUpdateView how it went:
 * onHeadUpdateSuccess receives the untyped response and onHeadUpdateFail the error string.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptHeadUpdateView;

import java.util.Map;

public class ReceiptHeadUpdatePresenter extends BasePresenter<ReceiptHeadUpdateView> {
    public ReceiptHeadUpdatePresenter(Context context, ReceiptHeadUpdateView view) {
        super(context, view);
    }

    public void updateReceiptHead(Map<String, String> param) {
        // The map is forwarded to updateReceiptHead as given, so its keys and values are whatever
        // the caller put in. The resulting subscription overwrites mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).updateReceiptHead(param),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        mView.onHeadUpdateSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onHeadUpdateFail(errorCode);
                    }
                });
    }
}
