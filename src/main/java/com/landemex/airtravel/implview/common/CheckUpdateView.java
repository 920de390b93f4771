/*
 * Update-check callbacks that extend the empty IBaseView marker: an UpdateBean on success, or a
 * failure message string.
 */
package com.landemex.airtravel.implview.common;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.common.UpdateBean;

/**
 * 说明：自动更新接口
 */

public interface CheckUpdateView extends IBaseView {
    void checkUpdateSuccess(UpdateBean updateBean);

    void checkUpdateFail(String msg);
}
