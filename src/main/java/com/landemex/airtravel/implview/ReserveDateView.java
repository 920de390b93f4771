/*
 * Callbacks that deliver a ReserveDateBean on success or a failure string otherwise.
 */
package com.landemex.airtravel.implview;

import com.landemex.airtravel.model.common.ReserveDateBean;

public interface ReserveDateView extends IBaseView{
    void success(ReserveDateBean reserveDateBean);
    void fail(String str);
}
