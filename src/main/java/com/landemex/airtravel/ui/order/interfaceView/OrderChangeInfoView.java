/*
 * Extends IBaseView: onGetOrderChangeInfoSuccess delivers a list of OrderChangeInfoBean entries,
 * and onFail a message describing the failure.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.OrderChangeInfoBean;

import java.util.List;

public interface OrderChangeInfoView extends IBaseView {
    void onGetOrderChangeInfoSuccess(List<OrderChangeInfoBean> beans);
    void onFail(String msg);
}
