/*
 * Deletion reply callbacks: success with an untyped payload, failure with a message.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;

public interface OrderDeleteView extends IBaseView {
    void onDeleteSuccess(Object data);
    void onDeleteFail(String msg);
}
