/*
 * Callbacks that deliver a List of CouponAvailableListBean on success, or a failure string on
 * failure.
 */
package com.landemex.airtravel.implview.coupon;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;

import java.util.List;

public interface AvailCouponView extends IBaseView{
    void onSuccess(List<CouponAvailableListBean> bean);
    void onFail(String string);
}
