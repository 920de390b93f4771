/*
 * Forwards a ticket return request, given as a string map, to the backTicket endpoint and reports
 * the outcome through CommonsView's onSuccess and onError.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

/**
 * @description: 提交退票申请的Presenter
 **/
public class BackTicketPresenter extends BasePresenter<CommonsView> {
    public BackTicketPresenter(Context context, CommonsView mView) {
        super(context, mView);
    }

    public void backTicket(Map<String, String> param) {
        // The parameter map is sent unchanged, so any field the request needs is set by the
        // caller. The new subscription replaces the one previously kept in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).backTicket(param),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onError(message);
                    }
                });
    }
}
