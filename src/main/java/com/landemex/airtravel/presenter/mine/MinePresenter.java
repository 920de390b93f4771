/*
 * Fetches a customer's profile by id through AirtravelApis for the "mine" screen. The parsed
 * CusInfoBean goes to a MineView's successMine, or the error string goes to failMine.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.MineView;

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(Context context, MineView view) {
        super(context, view);
    }

    public void getCusInfo(String customerId) {
        // The customer id is passed to getCusInfo unchanged. A new call overwrites the handle in
        // mSubscription, so only the latest load is tracked.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getCusInfo(customerId),
                new RxSubscriber<CusInfoBean>(true) {
                    @Override
                    protected void _onNext(CusInfoBean cusInfoBean) {
                        // The bean is handed on as parsed, with no checks done here.
                        mView.successMine(cusInfoBean);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.failMine(errorCode);
                    }
                });
    }
}
