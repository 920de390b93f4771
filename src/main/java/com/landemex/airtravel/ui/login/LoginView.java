/*
 * Callbacks for a login attempt: the returned LoginBean, or an error message.
 */
package com.landemex.airtravel.ui.login;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.LoginBean;

public interface LoginView extends IBaseView {

    void success(LoginBean bean);

    void failed(String errorMsg);

}
