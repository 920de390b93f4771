/*
 * Sign-detail callbacks: success takes an untyped Object, and failure a message string.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;

public interface MatchSignDetailView extends IBaseView{
    void onSignDeatilSuccess(Object o);
    void onSignDeatilFail(String msg);
}
