/*
 * Connects ReceiptOrderListView to the getReceiptOrderList endpoint: a user id goes out, and
 * either a list of ReceiptOrderBean comes back to onSuccess or an error string reaches onFail.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.mine.ReceiptOrderBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptOrderListView;

import java.util.ArrayList;

public class ReceiptOrderListPresenter extends BasePresenter<ReceiptOrderListView> {
    public ReceiptOrderListPresenter(Context context, ReceiptOrderListView view) {
        super(context, view);
    }

    /**
     * Loads the user's orders that can still be invoiced.
     */
    public void getReceiptOrderList(String userId) {
        // The user id is sent unchanged, and the subscription created here replaces any earlier
        // one stored in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getReceiptOrderList(userId),
                new RxSubscriber<ArrayList<ReceiptOrderBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<ReceiptOrderBean> list) {
                        // The list is forwarded as delivered, with no filtering or ordering done
                        // here.
                        mView.onSuccess(list);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onFail(errorCode);
                    }
                });
    }
}
