package com.landemex.airtravel.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断是否安装了微信
 */
public class IsInstallWeChatUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * True when the WeChat app (com.tencent.mm) is installed. From Android 11 the package is only
     * visible to this app when the manifest declares it under queries; otherwise this reports
     * false.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            return packageManager.getPackageInfo(WECHAT_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
