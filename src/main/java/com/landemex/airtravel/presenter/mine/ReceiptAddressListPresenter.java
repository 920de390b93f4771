/*
 * Requests the saved address list for a user id from the AirtravelApis service and hands the
 * outcome to a ReceiptAddressListView: the list goes to onAddressSuccess, the error string to
 * onAddressFail. RxManager wraps the request, and an anonymous RxSubscriber answers it; its two
 * hooks are the only path back to the view.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptAddressListView;

import java.util.ArrayList;

public class ReceiptAddressListPresenter extends BasePresenter<ReceiptAddressListView> {
    public ReceiptAddressListPresenter(Context context, ReceiptAddressListView view) {
        super(context, view);
    }

    public void getReceiptAddressList(String userId) {
        // Assigning to the inherited mSubscription replaces any reference held from an earlier
        // call, so only the newest request is kept there.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getOftenAddressList(userId),
                new RxSubscriber<ArrayList<OftenAddressBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<OftenAddressBean> list) {
                        mView.onAddressSuccess(list);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onAddressFail(errorCode);
                    }
                });
    }
}
