/*
 * Builds a fly experience order as a JSON object, posts it through FlyExperienceApi and passes the
 * server's reply to a CommonsView. The user id is read from CommonResources when orderSubmit runs;
 * every other field comes from the caller. The untyped reply goes to onSuccess and a failure
 * message to onError.
 */
package com.landemex.airtravel.presenter.flyexperience;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.api.FlyExperienceApi;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

/**
 * @description: 提交飞行体验订单的Presenter；成功时返回订单id
 **/
public class FlyExperienceOrderSubmitPresenter extends BasePresenter<CommonsView> {
    public FlyExperienceOrderSubmitPresenter(Context context, CommonsView mView) {
        super(context, mView);
    }

    /**
     * The body uses the same keys as the short-flight order submit; an empty couponId means no
     * coupon.
     */
    public void orderSubmit(String productId, String phone, String count, String unitPrice, String couponId) {
        // Parameters map to wire keys as follows: productId to prodId, phone to phoneNo, count to
        // num, unitPrice to price and couponId to ucpId. The caller's values go out as JSON
        // strings, so a count of "2" is sent as "num":"2", and a null argument is written as JSON
        // null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", CommonResources.getCustomerId());
        jsonObject.addProperty("prodId", productId);
        jsonObject.addProperty("phoneNo", phone);
        jsonObject.addProperty("num", count);
        jsonObject.addProperty("price", unitPrice);
        jsonObject.addProperty("ucpId", couponId);
        // The subscription handle replaces any earlier one in mSubscription, so a second submit
        // before the first answer leaves only the newer handle stored.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(FlyExperienceApi.class).flyExperienceOrderSubmit(jsonObject),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onError(message);
                    }
                });
    }
}
