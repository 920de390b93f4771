/*
 * Date helpers on the device's default calendar and time zone; string dates use yyyy-MM-dd.
 */
package com.landemex.airtravel.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具，日期格式为 yyyy-MM-dd
 */
public class DateUtils {

    public static long getCurrentDateTime() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDate() {
        return getDate(0);
    }

    /**
     * @param offset 距今天的天数
     */
    public static String getDate(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // A new SimpleDateFormat is made per call because that class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 两个日期相差的天数，end 早于 start 时为负
     */
    public static int getGapCount(Date start, Date end) {
        // Both dates are moved to midnight, so the time of day does not count: 23:00 one day to
        // 01:00 the next gives 1. Rounding absorbs days of 23 or 25 hours at daylight-saving
        // changes.
        return (int) Math.round((dayStart(end) - dayStart(start)) / (24 * 3600 * 1000.0));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 同格式的两个时间字符串，first 晚于 second 时为 true
     */
    public static boolean compareStringDate(String first, String second) {
        // Plain string comparison. It matches time order only because yyyy-MM-dd fields are fixed
        // width and most significant first. A null first argument throws NullPointerException.
        return first.compareTo(second) > 0;
    }
}
