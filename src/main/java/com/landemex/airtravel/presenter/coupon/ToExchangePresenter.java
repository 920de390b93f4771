/*
 * Redeems a coupon code through the coupon API and reports the outcome to a ToExchView. The
 * server's list of coupons goes to onSuccess, and any error message goes to onFail. The
 * constructor only hands the context and view to BasePresenter, from which mView and mSubscription
 * are inherited.
 */
package com.landemex.airtravel.presenter.coupon;

import android.content.Context;

import com.landemex.airtravel.data.api.CouponApis;
import com.landemex.airtravel.implview.coupon.ToExchView;
import com.landemex.airtravel.model.coupon.CouponListBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

/**
 * @description: 用兑换码兑换（领取）优惠券的Presenter；成功时返回刚得到的优惠券
 **/
public class ToExchangePresenter extends BasePresenter<ToExchView> {
    public ToExchangePresenter(Context context, ToExchView mView) {
        super(context, mView);
    }

    /**
     * The param map is passed to toExchangeCoupon unchanged, so the caller must supply every key
     * the server expects. Each call stores its subscription handle in mSubscription, replacing the
     * handle of any earlier request from this presenter.
     */
    public void toExchCoupon(Map<String, String> param) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(CouponApis.class).toExchangeCoupon(param),
                new RxSubscriber<ArrayList<CouponListBean.ResultsBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<CouponListBean.ResultsBean> resultsBeen) {
                        mView.onSuccess(resultsBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFail(message);
                    }
                });
    }
}
