/*
 * Callbacks for the ReceiptHeadBean list: success delivers the whole list, failure a code string.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;

import java.util.ArrayList;

public interface ReceiptHeadListView extends IBaseView {
    void onReceiptHeadSuccess(ArrayList<ReceiptHeadBean> receiptHeadBeanList);
    void onReceiptHeadFail(String code);
}
