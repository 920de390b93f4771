/*
 * Static helpers: the app version name, an installed-app check by data directory, and a map
 * coordinate conversion.
 */
package com.landemex.airtravel.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * 通用工具
 */
public class CommonUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 百度坐标转高德坐标
     *
     * @return {经度, 纬度}
     */
    public static double[] bdToGaoDe(double bdLat, double bdLng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        // Removes the fixed offsets first, then corrects the radius and the angle by small sine
        // and cosine terms, then turns the polar form back into x and y.
        double x = bdLng - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // The order is longitude then latitude, the reverse of the parameters.
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
