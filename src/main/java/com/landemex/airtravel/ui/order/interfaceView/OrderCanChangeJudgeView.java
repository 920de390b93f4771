/*
 * Extends IBaseView with a success callback taking an untyped result and a failure message.
 */
package com.landemex.airtravel.ui.order.interfaceView;

import com.landemex.airtravel.implview.IBaseView;

public interface OrderCanChangeJudgeView extends IBaseView {
    void onChangeJudgeSuccess(Object data);

    void onChangeJudgeFail(String msg);
}
