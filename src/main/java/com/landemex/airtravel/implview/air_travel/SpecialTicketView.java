/*
 * Callbacks that deliver an ArrayList of SpecialTicketBean through successHomePage, or a failure
 * string through fail.
 */
package com.landemex.airtravel.implview.air_travel;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.homepage.SpecialTicketBean;

import java.util.ArrayList;

public interface SpecialTicketView extends IBaseView{
    void successHomePage(ArrayList<SpecialTicketBean> list);
    void fail(String str);
}
