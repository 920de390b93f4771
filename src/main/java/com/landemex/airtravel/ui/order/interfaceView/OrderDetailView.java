/*
 * Extends IBaseView with callbacks delivering one OrderDetailData on success or a message on
 * failure.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.OrderDetailData;

public interface OrderDetailView extends IBaseView {
    void onSuccess(OrderDetailData data);
    void onFail(String msg);
}
