/*
 * Callbacks for a view that loads airport city data: a CityBean list on success, a message on
 * failure.
 */
package com.landemex.airtravel.ui.short_air_ticket.interfaceview;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.shortAir.CityBean;

import java.util.ArrayList;

/**
 * function : 获取机场数据信息
 */
public interface CityView extends IBaseView {

    void success(ArrayList<CityBean> cityBeen);
    void fail(String msg);
}
