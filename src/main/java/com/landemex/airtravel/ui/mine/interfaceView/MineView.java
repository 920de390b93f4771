/*
 * Profile callbacks: success delivers a CusInfoBean, failure an error string.
 */
package com.landemex.airtravel.ui.mine.interfaceView;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.mine.CusInfoBean;

public interface MineView extends IBaseView{
    void successMine(CusInfoBean customerInfo);
    void failMine(String error);
}
