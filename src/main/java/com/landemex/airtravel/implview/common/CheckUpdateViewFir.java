/*
 * Update-check callbacks with the same method names as CheckUpdateView, but success takes an
 * UpdateBeanFir.
 */
package com.landemex.airtravel.implview.common;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.common.UpdateBeanFir;

public interface CheckUpdateViewFir extends IBaseView{
    void checkUpdateSuccess(UpdateBeanFir updateBeanFir);

    void checkUpdateFail(String msg);
}
