/*
 * Callbacks that deliver an ArrayList of ReserveTimesBean through successTimes, or a failure
 * string through fail.
 */
package com.landemex.airtravel.implview.common;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.common.ReserveTimesBean;

import java.util.ArrayList;

public interface ReserveTimesView extends IBaseView{
    void successTimes(ArrayList<ReserveTimesBean> reserveTimesBeans);
    void fail(String str);
}
