/*
 * Stores values in one private preferences file, always as strings.
 */
package com.landemex.airtravel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，值均以字符串保存
 */
public class SPUtils {
    private static final String FILE_NAME = "airtravel_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        // String.valueOf turns 5 into "5" and null into "null"; apply saves asynchronously.
        sp(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // defaultObject must be a String or null, otherwise the cast throws ClassCastException.
        // Stored values come back as strings.
        return sp(context).getString(key, (String) defaultObject);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }
}
