/*
 * Callbacks for the result of an update check, implemented by AppUpdateClass.
 */
package com.landemex.airtravel.ui.appupgrade;

import com.landemex.airtravel.model.AppUpdateBean;

/**
 * 升级
 */

public interface AppUpdateView {

    void successAppUpdate(AppUpdateBean data);

    void failedAppUpdate(AppUpdateBean data);
}
