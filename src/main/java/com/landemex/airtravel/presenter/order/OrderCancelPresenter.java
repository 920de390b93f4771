/*
 * Cancels an order by sending a caller-built string map to cancelOrder and reports to
 * OrderCancelView: onCancelSuccess receives the untyped response, onCancelFail the error string.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderCancelView;

import java.util.Map;

/**
 * @description: 取消订单的Presenter
 **/
public class OrderCancelPresenter extends BasePresenter<OrderCancelView> {
    public OrderCancelPresenter(Context context, OrderCancelView mView) {
        super(context, mView);
    }

    public void cancelOrder(Map<String, String> param) {
        // No key is added or checked here, so whatever identifies the order has to be in the
        // caller's map. This request's subscription replaces any earlier value of mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).cancelOrder(param),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.onCancelSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onCancelFail(message);
                    }
                });
    }
}
