/*
 * Callbacks for a receipt-head update: success with an untyped result, failure with a code string.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;

public interface ReceiptHeadUpdateView extends IBaseView {
    void onHeadUpdateSuccess(Object object);
    void onHeadUpdateFail(String code);
}
