/*
 * Refund list reply callbacks: success passes an ArrayList of RefundItemBean rows, and failure
 * passes nothing; RefundFragment implements both.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.RefundItemBean;

import java.util.ArrayList;

public interface RefundListView extends IBaseView {
    void onRefundSuccess(ArrayList<RefundItemBean> datas);
    void onRefundFail();
}
