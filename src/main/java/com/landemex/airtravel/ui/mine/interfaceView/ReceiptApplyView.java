/*
 * Bare success and failure callbacks with no data; unlike its neighbours here it does not extend
 * IBaseView.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

public interface ReceiptApplyView {
    void onSuccess();
    void onFail();
}
