/*
 * Address-list callbacks: success delivers the list of OftenAddressBean entries, failure an error
 * code.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.mine.OftenAddressBean;

import java.util.ArrayList;

public interface ReceiptAddressListView extends IBaseView {
    void onAddressSuccess(ArrayList<OftenAddressBean> addressList);
    void onAddressFail(String errorCode);
}
