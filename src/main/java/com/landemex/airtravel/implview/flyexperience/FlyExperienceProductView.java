/*
 * Callbacks that deliver a single FlyExperienceBaseBean on success, or a failure message string on
 * failure.
 */
package com.landemex.airtravel.implview.flyexperience;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.flyexperience.FlyExperienceBaseBean;

public interface FlyExperienceProductView extends IBaseView{
    void onFlyExperienceProductSuccess(FlyExperienceBaseBean bean);
    void onFlyExperienceProductFail(String msg);
}
