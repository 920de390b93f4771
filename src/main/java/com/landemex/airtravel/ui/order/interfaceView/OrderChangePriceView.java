/*
 * Price reply callbacks on IBaseView: success hands over one OrderChangePrice object, failure a
 * message string.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.OrderChangePrice;

public interface OrderChangePriceView extends IBaseView {
    void onOrderChangePriceSuccess(OrderChangePrice price);

    void onOrderChangePriceFail(String msg);
}
