/*
 * Fetches payment parameters for an order from the server, either for WeChat Pay by order number
 * or for Alipay by a parameter string, and passes the result to a PayView. Each call subscribes
 * through RxManager and stores the subscription in the inherited mSubscription field, replacing
 * any earlier one. A reply is reported through success and an error message through fail.
 */
package com.landemex.airtravel.presenter.pay;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.pay.PayView;
import com.landemex.airtravel.model.pay.WeiXinOrderBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(Context mContext, PayView view) {
        super(mContext, view);
    }

    /**
     * 微信支付参数
     * @param orderNo
     */
    public void getWeixinOrderParam(String orderNo){
        // The reply is parsed into a WeiXinOrderBean before it reaches the view.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                .initService(AirtravelApis.class).weixinPay(orderNo), new RxSubscriber<WeiXinOrderBean>(true){
            @Override
            protected void _onNext(WeiXinOrderBean s) {
                mView.success(s);
            }

            @Override
            protected void _onError(String message) {
                mView.fail(message);
            }
        });

    }

    /**
     * 支付宝支付
     * @param param
     */
    public void zhifubaoPay(String param){

        // The result stays an untyped Object, so the view must handle it without a model class.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class)
                .zhifubaoPay(param), new RxSubscriber<Object>(true){
            @Override
            protected void _onNext(Object s) {

                mView.success(s);
            }

            @Override
            protected void _onError(String message) {
                mView.fail(message);
            }
        });

    }
}
