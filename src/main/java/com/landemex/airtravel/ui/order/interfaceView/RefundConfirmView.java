/*
 * Confirmation reply callbacks with no arguments; RefundFragment implements both, leaving failure
 * empty.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;

public interface RefundConfirmView extends IBaseView {
    void onRefundConfirmSuccess();
    void onRefundConfirmFail();
}
