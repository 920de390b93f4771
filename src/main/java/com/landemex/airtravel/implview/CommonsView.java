/*
 * Generic result callbacks: success takes an untyped Object, and failure takes an error string.
 */
package com.landemex.airtravel.implview;

public interface CommonsView extends IBaseView{
    void onSuccess(Object o);
    void onError(String error);
}
