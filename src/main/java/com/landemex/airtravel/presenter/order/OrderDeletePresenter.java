/*
 * Deletes an order by forwarding a caller-built string map to deleteOrder and reports to
 * OrderDeleteView: onDeleteSuccess receives the untyped response and onDeleteFail the error
 * string.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderDeleteView;

import java.util.Map;

/**
 * @description: 删除订单的Presenter
 **/
public class OrderDeletePresenter extends BasePresenter<OrderDeleteView> {
    public OrderDeletePresenter(Context context, OrderDeleteView mView) {
        super(context, mView);
    }

    public void deleteOrder(Map<String, String> param) {
        // Nothing is added to or checked in the map here, and this request's subscription replaces
        // the previous mSubscription value.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).deleteOrder(param),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        // The untyped response is passed on as is; the view decides what, if
                        // anything, to read from it.
                        mView.onDeleteSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onDeleteFail(message);
                    }
                });
    }
}
