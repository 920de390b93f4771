/*
 * Extends IBaseView with callbacks delivering an ArrayList of OrderItemBean rows on success or a
 * failure message.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.OrderItemBean;

import java.util.ArrayList;

public interface OrderStatusListView extends IBaseView {
    void onSuccess(ArrayList<OrderItemBean> datas);
    void onFail(String msg);
}
