/*
 * Fetches the tickets of an order that qualify for the requested action and passes the list of
 * OrderCanChangeBean to OrderCanChangeView.onSuccess, or the error string to onFail.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderCanChangeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 获取订单中可改签或可退票机票的Presenter
 **/
public class OrderChangePresenter extends BasePresenter<OrderCanChangeView> {
    public OrderChangePresenter(Context context, OrderCanChangeView mView) {
        super(context, mView);
    }

    /**
     * @param type "endorse"（改签）或 "refund"（退票）
     */
    public void getOrderCanChange(String orderId, String type) {
        // Builds the request map itself from the two arguments. For example,
        // getOrderCanChange("88", "refund") sends {orderId=88, type=refund}. Neither value is
        // checked, so a type other than the two documented ones is sent as given.
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("type", type);
        // The subscription replaces any earlier one in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getOrderCanChange(param),
                new RxSubscriber<List<OrderCanChangeBean>>(true) {
                    @Override
                    protected void _onNext(List<OrderCanChangeBean> orderCanChangeBeen) {
                        mView.onSuccess(orderCanChangeBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFail(message);
                    }
                });
    }
}
