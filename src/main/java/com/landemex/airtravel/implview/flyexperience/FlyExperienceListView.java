/*
 * Callbacks that deliver a List of FlyExperienceItemBean on success, or a failure message string
 * on failure.
 */
package com.landemex.airtravel.implview.flyexperience;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.flyexperience.FlyExperienceItemBean;

import java.util.List;

public interface FlyExperienceListView extends IBaseView{
    void onFlyExperienceListSuccess(List<FlyExperienceItemBean> bean);
    void onFlyExperienceListFail(String msg);
}
