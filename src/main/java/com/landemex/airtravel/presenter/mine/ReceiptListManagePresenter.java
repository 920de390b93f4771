/*
 * Loads a user's invoice records as a list of ReceiptItemBean and forwards it to
 * ReceiptListManageView.onReceiptListSuccess; a failed request reaches onReceiptListFail with its
 * error string. One method does the work by subscribing the getReceiptList call through RxManager.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.mine.ReceiptItemBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptListManageView;

import java.util.ArrayList;

public class ReceiptListManagePresenter extends BasePresenter<ReceiptListManageView> {
    public ReceiptListManagePresenter(Context context, ReceiptListManageView view) {
        super(context, view);
    }

    public void getReceiptList(String userId) {
        // The new subscription is kept in the inherited mSubscription, so only the latest request
        // is referenced there.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getReceiptList(userId),
                new RxSubscriber<ArrayList<ReceiptItemBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<ReceiptItemBean> list) {
                        // The list arrives already parsed into ReceiptItemBean objects and is
                        // passed on without filtering or sorting.
                        mView.onReceiptListSuccess(list);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onReceiptListFail(errorCode);
                    }
                });
    }
}
