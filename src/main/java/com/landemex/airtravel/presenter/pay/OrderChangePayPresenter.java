/*
 * Requests payment parameters for an order change, through either WeChat Pay or Alipay, and passes
 * the outcome to a PayView. Each method subscribes to one API call through RxManager and sends the
 * reply to the view's success callback or the error text to fail. Both methods store the new
 * subscription in the inherited mSubscription field, so a second call replaces the reference to
 * the first.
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

public class OrderChangePayPresenter extends BasePresenter<PayView> {

    public OrderChangePayPresenter(Context mContext, PayView view) {
        super(mContext, view);
    }


    /**
     * The argument goes unchanged to the orderChangeWeixinPay endpoint, and the reply reaches the
     * view as a WeiXinOrderBean.
     */
    public void initOrderChangeWexinPay(String list){

        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class)
                .orderChangeWeixinPay(list), new RxSubscriber<WeiXinOrderBean>(true){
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
     * The Alipay reply is typed only as Object, yet it arrives through the same success callback
     * as the WeChat bean.
     */
    public void initOrderChangeAliPay(String list){

        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class)
                .orderChangeAliPay(list), new RxSubscriber<Object>(true){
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
