/*
 * Reads this app's versionName from the package manager and leaves NameNotFoundException to the
 * caller. CommonUtils.getAppVersionName does the same read but returns an empty string instead.
 */
package com.landemex.airtravel.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取本应用的包信息
 */
public class AppPackageManager {
    private Context context;

    public AppPackageManager(Context context) {
        this.context = context;
    }

    public String getVerName() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
