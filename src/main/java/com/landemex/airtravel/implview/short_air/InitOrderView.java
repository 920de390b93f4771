/*
 * Callbacks with an overloaded success: an InitOrderBean argument selects the typed overload, and
 * other values select the Object one.
 */
package com.landemex.airtravel.implview.short_air;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.shortAir.InitOrderBean;

public interface InitOrderView extends IBaseView{
    void success(InitOrderBean initOrderBean);
    void success(Object o);
    void fail(String msg);
}
