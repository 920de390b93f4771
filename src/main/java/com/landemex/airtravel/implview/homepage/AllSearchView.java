/*
 * Callbacks that deliver an AllSearchBean on success, or a failure string on failure.
 */
package com.landemex.airtravel.implview.homepage;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.homepage.AllSearchBean;

public interface AllSearchView extends IBaseView{
    void success(AllSearchBean allSearchBean);
    void fail(String str);
}
