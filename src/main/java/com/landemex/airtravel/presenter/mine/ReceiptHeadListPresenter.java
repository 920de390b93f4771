/*
 * Fetches the invoice titles stored for a user and passes them to ReceiptHeadListView:
 * onReceiptHeadSuccess gets the list, onReceiptHeadFail the error string. One method builds the
 * request through ApiService and RxManager, and an anonymous RxSubscriber carries the result to
 * the view.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptHeadListView;

import java.util.ArrayList;

public class ReceiptHeadListPresenter extends BasePresenter<ReceiptHeadListView> {
    public ReceiptHeadListPresenter(Context context, ReceiptHeadListView view) {
        super(context, view);
    }

    public void getReceiptHeadList(String userId) {
        // Each call stores its subscription in the inherited mSubscription, replacing whatever an
        // earlier call put there.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getReceiptHeadList(userId),
                new RxSubscriber<ArrayList<ReceiptHeadBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<ReceiptHeadBean> list) {
                        mView.onReceiptHeadSuccess(list);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onReceiptHeadFail(errorCode);
                    }
                });
    }
}
