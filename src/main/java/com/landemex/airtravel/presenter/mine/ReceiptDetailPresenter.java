/*
 * Loads one invoice record by its id and delivers the parsed ReceiptDetailBean to
 * ReceiptDetailView.onSuccess, or the error string to onFail.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.mine.ReceiptDetailBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptDetailView;

public class ReceiptDetailPresenter extends BasePresenter<ReceiptDetailView> {
    public ReceiptDetailPresenter(Context context, ReceiptDetailView view) {
        super(context, view);
    }

    public void getReceiptDetail(String id) {
        // The id is passed through to getReceiptDetail without checks. The RxSubscriber is typed
        // to ReceiptDetailBean, so the response is expected to map onto that model. The new
        // subscription replaces any earlier one held in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getReceiptDetail(id),
                new RxSubscriber<ReceiptDetailBean>(true) {
                    @Override
                    protected void _onNext(ReceiptDetailBean receiptDetailBean) {
                        mView.onSuccess(receiptDetailBean);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onFail(errorCode);
                    }
                });
    }
}
