/*
 * Commit reply callbacks on top of IBaseView: success delivers an OrderChangeResult, failure a
 * message.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.order.OrderChangeResult;

public interface OrderChangeCommitView extends IBaseView {
    void onCommitSuccess(OrderChangeResult result);
    void onCommitFail(String msg);
}
