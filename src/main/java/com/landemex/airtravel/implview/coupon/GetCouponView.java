/*
 * Callbacks for getting a coupon; neither callback takes arguments, so only the outcome is
 * reported.
 */
package com.landemex.airtravel.implview.coupon;

import com.landemex.airtravel.implview.IBaseView;

public interface GetCouponView extends IBaseView{
    void onGetCouponSuccess();
    void onGetCouponFail();
}
