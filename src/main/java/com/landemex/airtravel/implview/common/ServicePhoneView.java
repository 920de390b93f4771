/*
 * Callback for a view that is handed the customer-service phone number.
 */
package com.landemex.airtravel.implview.common;

import com.landemex.airtravel.implview.IBaseView;

/**
 * 客服电话
 */
public interface ServicePhoneView extends IBaseView {
    void onServicePhone(String phone);
}
