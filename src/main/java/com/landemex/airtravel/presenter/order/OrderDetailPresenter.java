/*
 * Loads a single order by id and delivers the parsed OrderDetailData to OrderDetailView.onSuccess,
 * or the error string to onFail.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderDetailView;

/**
 * @description: 订单详情的Presenter（空中之旅、短途和飞行体验订单共用）
 **/
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter(Context context, OrderDetailView mView) {
        super(context, mView);
    }

    public void getOrderDetail(String orderId) {
        // No order kind is passed, so the kinds named in the class comment all go through this one
        // request and can only be told apart in the returned data. The id is sent unchanged, and
        // mSubscription is replaced.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getOrderDetail(orderId),
                new RxSubscriber<OrderDetailData>(true) {
                    @Override
                    protected void _onNext(OrderDetailData orderDetailData) {
                        mView.onSuccess(orderDetailData);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFail(message);
                    }
                });
    }
}
