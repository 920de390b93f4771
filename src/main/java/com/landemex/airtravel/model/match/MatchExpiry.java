/*
 * Carrying serviceTime lets the registration window be checked against server time instead of the
 * device clock.
 */
package com.landemex.airtravel.model.match;

/**
 * 赛事报名的起止时间与服务器当前时间（交给 DateUtils.compareStringDate 比较）
 */
public class MatchExpiry {
    private String startTime;
    private String endTime;
    private String serviceTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
