/*
 * Callbacks that deliver an ArrayList of the nested CouponListBean.ResultsBean type, or a failure
 * string.
 */
package com.landemex.airtravel.implview.coupon;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.coupon.CouponListBean;

import java.util.ArrayList;

public interface ToExchView extends IBaseView{
    void onSuccess(ArrayList<CouponListBean.ResultsBean> list);
    void onFail(String string);
}
