/*
 * Callbacks for the ReceiptItemBean list: success delivers the whole list, failure an error code.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.mine.ReceiptItemBean;

import java.util.ArrayList;

public interface ReceiptListManageView extends IBaseView {
    void onReceiptListSuccess(ArrayList<ReceiptItemBean> itemBeans);
    void onReceiptListFail(String errorCode);
}
