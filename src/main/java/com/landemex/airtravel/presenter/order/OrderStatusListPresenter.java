/*
 * Loads orders filtered by status and passes the list of OrderItemBean to
 * OrderStatusListView.onSuccess, or the error string to onFail. The request body is a JsonObject
 * the caller builds, which goes to the getOrderList endpoint.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.order.OrderItemBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderStatusListView;

import java.util.ArrayList;

/**
 * @description: 按状态获取订单列表的Presenter
 **/
public class OrderStatusListPresenter extends BasePresenter<OrderStatusListView> {
    public OrderStatusListPresenter(Context context, OrderStatusListView mView) {
        super(context, mView);
    }

    /**
     * The body ({userId, orderStatus}) is built by the caller and sent as is.
     */
    public void getTypeOrderList(JsonObject jsonObject) {
        // Each call replaces the reference in mSubscription with this request's subscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getOrderList(jsonObject),
                new RxSubscriber<ArrayList<OrderItemBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<OrderItemBean> orderItemBeen) {
                        // The list is handed over as parsed, with no filtering by status on this
                        // side; the body sent is the only filter.
                        mView.onSuccess(orderItemBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFail(message);
                    }
                });
    }
}
