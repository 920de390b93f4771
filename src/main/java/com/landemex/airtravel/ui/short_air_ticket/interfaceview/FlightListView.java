/*
 * Callbacks for a view showing flight results: success receives the CheckShortAirBean list, and
 * failed receives an error message.
 */
package com.landemex.airtravel.ui.short_air_ticket.interfaceview;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.shortAir.CheckShortAirBean;

import java.util.ArrayList;

/**
 * function : 航班信息view
 */
public interface FlightListView extends IBaseView {

    void success(ArrayList<CheckShortAirBean> checkShortAirBean);
    void failed(String msg);
}
