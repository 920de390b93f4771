/*
 * Persists a play id through SPUtils under the key "playId" and reads it back with an empty string
 * as the default. Two sign-related flags are held only in static fields.
 */
package com.landemex.airtravel.common.utils;

import android.content.Context;

public class PlayIdUtils {
    public static void setPalyId(Context context, String playId) {
        SPUtils.put(context, "playId", playId);
    }


    public static String getPalyId(Context context) {
        return (String) SPUtils.get(context, "playId", "");
    }

    /**
     * This flag is static and not persisted, so it starts as false again whenever the process
     * restarts.
     */
    private static boolean isFromSign;

    public static boolean isFromSign() {
        return isFromSign;
    }

    public static void setIsFromSign(boolean isFromSign) {
        PlayIdUtils.isFromSign = isFromSign;
    }


    private static boolean isSign;

    public static boolean isSign() {
        return isSign;
    }

    public static void setIsSign(boolean isSign) {
        PlayIdUtils.isSign = isSign;
    }
}
