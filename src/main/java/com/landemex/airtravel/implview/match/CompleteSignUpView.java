/*
 * Sign-up completion callbacks: success takes an untyped Object, failure a message.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;

public interface CompleteSignUpView extends IBaseView{
    void onSignUpSuccess(Object o);
    void onSignUpFail(String msg);
}
