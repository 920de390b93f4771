/*
 * Keeps the context and update view it is built with; AppUpdateClass builds it with itself as the
 * view and calls getAppUpdateInfo with the parameter map from checkUpdate.
 */
package com.landemex.airtravel.presenter;

import android.content.Context;

import com.landemex.airtravel.ui.appupgrade.AppUpdateView;

import java.util.Map;

/**
 * 升级
 */

public class AppUpdatePresenter {

    private Context context;
    private AppUpdateView view;

    public AppUpdatePresenter(Context context, AppUpdateView view) {
        this.context  = context;
        this.view     = view;
    }

    public void getAppUpdateInfo(Map<String, String> param) {}
}
