package com.landemex.airtravel.ui.common;

import com.landemex.airtravel.implview.IBaseView;

/**
 * Callbacks of VcodePresenter: success passes the raw reply, failure the error code.
 */
public interface VcodeView extends IBaseView {
    void getVcodeSuccess(Object object);
    void getVcodeFail(String code);
}
