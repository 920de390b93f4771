/*
 * Cancellation reply callbacks: success with an untyped payload, failure with a message.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;

public interface OrderCancelView extends IBaseView {
    void onCancelSuccess(Object data);
    void onCancelFail(String msg);
}
