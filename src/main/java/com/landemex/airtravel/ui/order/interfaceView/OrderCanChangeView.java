/*
 * Extends IBaseView with callbacks for receiving a list of OrderCanChangeBean entries or a failure
 * message string.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.OrderCanChangeBean;

import java.util.List;

public interface OrderCanChangeView extends IBaseView {
    void onSuccess(List<OrderCanChangeBean> beans);
    void onFail(String msg);
}
