/*
 * Submits a flight change for an order and hands the parsed OrderChangeResult to
 * OrderChangeCommitView.onCommitSuccess, or the error string to onCommitFail. The caller supplies
 * the request fields as a string map, which this class forwards without change.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.order.OrderChangeResult;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangeCommitView;

import java.util.Map;

/**
 * @description: 提交改签的Presenter
 **/
public class OrderChangeCommitPresenter extends BasePresenter<OrderChangeCommitView> {
    public OrderChangeCommitPresenter(Context context, OrderChangeCommitView mView) {
        super(context, mView);
    }

    public void commitOrderChange(Map<String, String> param) {
        // The subscriber here is typed to OrderChangeResult rather than Object, so the response is
        // expected to map onto that model. mSubscription is replaced by this request.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).commitOrderChange(param),
                new RxSubscriber<OrderChangeResult>(true) {
                    @Override
                    protected void _onNext(OrderChangeResult orderChangeResult) {
                        mView.onCommitSuccess(orderChangeResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onCommitFail(message);
                    }
                });
    }
}
