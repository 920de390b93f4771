/*
 * Callbacks for coupon-center lists; the failure callback takes no arguments, so it carries no
 * error detail.
 */
package com.landemex.airtravel.implview.coupon;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.coupon.CouponCenterBean;

import java.util.List;

public interface CouponCenterListView extends IBaseView{
    void onCouponCenterSuccess(List<CouponCenterBean> bean);
    void onCouponCenterFail();
}
