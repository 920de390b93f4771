/*
 * Callbacks for the ReceiptOrderBean list: success delivers the whole list, failure an error code.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.mine.ReceiptOrderBean;

import java.util.ArrayList;

public interface ReceiptOrderListView extends IBaseView {
    void onSuccess(ArrayList<ReceiptOrderBean> receiptOrderBean);
    void onFail(String errorCode);
}
