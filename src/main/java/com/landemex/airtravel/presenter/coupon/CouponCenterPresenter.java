/*
 * Loads the coupons a user may claim in the coupon center, going through RxManager so callbacks
 * land on the main thread; on success the view gets the list.
 */
package com.landemex.airtravel.presenter.coupon;

import android.content.Context;

import com.landemex.airtravel.data.api.CouponApis;
import com.landemex.airtravel.implview.coupon.CouponCenterListView;
import com.landemex.airtravel.model.coupon.CouponCenterBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.List;

/**
 * @description: 领券中心可领取优惠券列表的Presenter
 **/
public class CouponCenterPresenter extends BasePresenter<CouponCenterListView> {
    public CouponCenterPresenter(Context context, CouponCenterListView mView) {
        super(context, mView);
    }

    /**
     * userId goes straight to the API, with no check here for null or empty values.
     */
    public void getCouponCenterList(String userId) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(CouponApis.class).getCouponCenterList(userId),
                new RxSubscriber<List<CouponCenterBean>>(true) {
                    @Override
                    protected void _onNext(List<CouponCenterBean> couponCenterBeen) {
                        mView.onCouponCenterSuccess(couponCenterBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The failure callback takes no argument, so the error message is not
                        // passed on and the view can only show a generic state.
                        mView.onCouponCenterFail();
                    }
                });
    }
}
