/*
 * Address-update callbacks: success with an untyped result, failure with an error code.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;

public interface AddressUpdateView extends IBaseView {
    void updateSuccess(Object object);
    void updateFail(String errorCode);
}
