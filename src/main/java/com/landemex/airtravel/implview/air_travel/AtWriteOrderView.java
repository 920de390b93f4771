/*
 * Callbacks for a write-order result: an OrderAtBean on success, or a failure message string.
 */
package com.landemex.airtravel.implview.air_travel;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.air_travel.OrderAtBean;

public interface AtWriteOrderView extends IBaseView{
    void success(OrderAtBean orderAtBean);
    void fail(String msg);
}
