/*
 * Contact callbacks: success overloads for an untyped user or a ContactBean list, and failure with
 * an error string.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.ContactBean;

import java.util.ArrayList;

public interface ContactView extends IBaseView{
    void success(Object user);
    void success(ArrayList<ContactBean> list);
    void fail(String error);
}
