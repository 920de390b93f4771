/*
 * Requests the change cost for an order from getOrderChangePrice and delivers the parsed
 * OrderChangePrice to onOrderChangePriceSuccess, or the error string to onOrderChangePriceFail.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.order.OrderChangePrice;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangePriceView;

import java.util.Map;

/**
 * @description: 获取改签费用（手续费和差价）的Presenter
 **/
public class OrderChangePricePresenter extends BasePresenter<OrderChangePriceView> {
    public OrderChangePricePresenter(Context context, OrderChangePriceView mView) {
        super(context, mView);
    }

    public void getOrderChangePrice(Map<String, String> param) {
        // The caller's string map is sent unchanged, so whatever selects the order and the change
        // is set by the caller. No amount is computed here: the view receives OrderChangePrice
        // exactly as parsed. This request overwrites mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getOrderChangePrice(param),
                new RxSubscriber<OrderChangePrice>(true) {
                    @Override
                    protected void _onNext(OrderChangePrice orderChangePrice) {
                        mView.onOrderChangePriceSuccess(orderChangePrice);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onOrderChangePriceFail(message);
                    }
                });
    }
}
