/*
 * Callbacks that deliver a List of HotTravelBean on success, or a failure message string on
 * failure.
 */
package com.landemex.airtravel.implview.homepage;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.homepage.HotTravelBean;

import java.util.List;

public interface HotTravelView extends IBaseView{
    void onHotTravelSuccess(List<HotTravelBean> hotTravelBeans);
    void onHotTravelFail(String msg);
}
