/*
 * Passes error and warning messages straight to android.util.Log under the given tag.
 */
package com.landemex.airtravel.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
