/*
 * Callbacks for register and password screens, with a success and a fail method for each of
 * revify, registration (returning a LoginBean) and password setting.
 */
package com.landemex.airtravel.ui.short_air_ticket.interfaceview;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.LoginBean;

/**
 * function : 注册以及忘记密码
 */
public interface RegisterAndForgetPasView extends IBaseView {
    void revifySuccess(Object object);
    void revifyFail(String s);

    void registerSuccess(LoginBean object);
    void registerFail(String s);

    void setPasSuccess(Object object);
    void setPasFail(String s);
}
