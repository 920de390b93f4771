/*
 * Receipt-detail callbacks: success delivers one ReceiptDetailBean, failure an error code.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.mine.ReceiptDetailBean;

public interface ReceiptDetailView extends IBaseView {
    void onSuccess(ReceiptDetailBean receiptDetailBean);
    void onFail(String errorCode);
}
