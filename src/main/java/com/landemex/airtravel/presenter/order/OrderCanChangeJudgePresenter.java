/*
 * Asks the server about one product and relays the reply to OrderCanChangeJudgeView through
 * onChangeJudgeSuccess or onChangeJudgeFail.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.OrderCanChangeJudgeView;

/**
 * @description: 判断产品是否可以改签的Presenter；能否改签只由成功或失败回调表示
 **/
public class OrderCanChangeJudgePresenter extends BasePresenter<OrderCanChangeJudgeView> {
    public OrderCanChangeJudgePresenter(Context context, OrderCanChangeJudgeView mView) {
        super(context, mView);
    }

    public void isOrderCanChange(String productId) {
        // Only the product id is sent. The RxSubscriber is typed to Object, so the success payload
        // is passed on untyped and the view gets no particular model class. mSubscription is
        // replaced by this request.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).isOrderCanChange(productId),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.onChangeJudgeSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onChangeJudgeFail(message);
                    }
                });
    }
}
