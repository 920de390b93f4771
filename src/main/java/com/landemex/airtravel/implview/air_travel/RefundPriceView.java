/*
 * Callbacks that deliver a RefundPriceBean through successRefundPrice, or a failure string through
 * fail.
 */
package com.landemex.airtravel.implview.air_travel;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.air_travel.RefundPriceBean;

public interface RefundPriceView extends IBaseView{
    void successRefundPrice(RefundPriceBean refundPriceBean);
    void fail(String str);
}
