/*
 * Callbacks that deliver one CouponListBean on success, or a failure message on failure.
 */
package com.landemex.airtravel.implview.coupon;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.coupon.CouponListBean;

public interface CouponListView extends IBaseView{
    void onSuccess(CouponListBean bean);
    void onFail(String msg);
}
