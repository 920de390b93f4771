/*
 * Requests the coupons a user can apply when placing an order and forwards either the list or an
 * error message to the view. The request runs through RxManager, so the view is called on the main
 * thread. The subscription is stored so detach can cancel it.
 */
package com.landemex.airtravel.presenter.coupon;

import android.content.Context;

import com.landemex.airtravel.data.api.CouponApis;
import com.landemex.airtravel.implview.coupon.AvailCouponView;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * @description: 下单时可用优惠券列表的Presenter
 **/
public class AvailableCouponListPresenter extends BasePresenter<AvailCouponView> {
    public AvailableCouponListPresenter(Context context, AvailCouponView mView) {
        super(context, mView);
    }

    public void getAvaiCouponData(String userId) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(CouponApis.class).getAvailableCouponList(userId),
                new RxSubscriber<ArrayList<CouponAvailableListBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<CouponAvailableListBean> couponAvailableListBeen) {
                        mView.onSuccess(couponAvailableListBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFail(message);
                    }
                });
    }
}
