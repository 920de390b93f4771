/*
 * Payment callbacks with an overloaded success: a statically typed WeiXinOrderBean argument
 * selects that overload, and anything else selects the Object one.
 */
package com.landemex.airtravel.implview.pay;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.pay.WeiXinOrderBean;

public interface PayView extends IBaseView{
    void success(Object o);
    void success(WeiXinOrderBean weiXinOrderBean);
    void fail(String str);
}
