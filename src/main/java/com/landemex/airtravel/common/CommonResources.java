/*
 * Holds process-wide state in static fields that any screen reads and writes, directly or through
 * the accessors. The values live only as long as the process, which is why App restores customerId
 * at start. It also offers two helpers that need a Context: the device's ANDROID_ID, and round
 * avatar loading through Glide with GlideCircleTransform.
 */
package com.landemex.airtravel.common;

import android.content.Context;
import android.provider.Settings;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landemex.airtravel.common.utils.GlideCircleTransform;

/**
 * 全局共享数据：登录用户、客服电话、位置、日期范围、赛事状态
 */
public class CommonResources {
    public static String customerId;
    public static String cusServiceTel;
    private static String phone;
    private static double longitude;
    private static double latitude;
    private static String startDate;
    private static String endDate;
    private static String matchState;

    public static String getCustomerId() {
        return customerId;
    }

    public static void setCustomerId(String customerId) {
        CommonResources.customerId = customerId;
    }

    public static String getCusServiceTel() {
        return cusServiceTel;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        CommonResources.phone = phone;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static String getStartDate() {
        return startDate;
    }

    public static void setStartDate(String startDate) {
        CommonResources.startDate = startDate;
    }

    public static String getEndDate() {
        return endDate;
    }

    public static void setEndDate(String endDate) {
        CommonResources.endDate = endDate;
    }

    public static String getMatchState() {
        return matchState;
    }

    public static void setMatchState(String matchState) {
        CommonResources.matchState = matchState;
    }

    public static String getDeviceId(Context context) {
        // Reads ANDROID_ID from the system secure settings through the given context's
        // ContentResolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 加载圆形头像
     *
     * @param borderColor 边框颜色
     * @param borderWidth 边框宽度
     * @param size        头像宽高
     */
    public static void loadCircleImg(String url, Context context, ImageView iv, int placeholder,
                                     int borderColor, int borderWidth, int size) {
        // size, borderWidth and borderColor are resource ids, not raw values: the first two are
        // dimension ids resolved to pixels, and borderColor is a color id. Glide is asked for px
        // by px before the circle transform runs, so a 48dp dimension at density 2 gives 96 by 96.
        int px = context.getResources().getDimensionPixelSize(size);
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .override(px, px)
                .transform(new GlideCircleTransform(context,
                        context.getResources().getDimensionPixelSize(borderWidth),
                        context.getResources().getColor(borderColor)))
                .into(iv);
    }
}
