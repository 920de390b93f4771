/*
 * Fetches one page of the user's coupons and hands either the page bean or the error message to
 * the view, running the request through RxManager.
 */
package com.landemex.airtravel.presenter.coupon;

import android.content.Context;

import com.landemex.airtravel.data.api.CouponApis;
import com.landemex.airtravel.implview.coupon.CouponListView;
import com.landemex.airtravel.model.coupon.CouponListBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

/**
 * @description: 我的优惠券分页列表的Presenter
 **/
public class CouponListPresenter extends BasePresenter<CouponListView> {
    public CouponListPresenter(Context context, CouponListView mView) {
        super(context, mView);
    }

    /**
     * The caller builds the whole query, paging included, in param; the map is passed on as is, so
     * its keys must match what getCouponList sends.
     */
    public void getCouponListData(Map<String, String> param) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(CouponApis.class).getCouponList(param),
                new RxSubscriber<CouponListBean>(true) {
                    @Override
                    protected void _onNext(CouponListBean couponListBean) {
                        // Each call replaces mSubscription, so detach cancels only the newest page
                        // request.
                        mView.onSuccess(couponListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFail(message);
                    }
                });
    }
}
