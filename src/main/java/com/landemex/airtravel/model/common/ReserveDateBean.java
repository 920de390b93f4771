/*
 * Both ends are plain strings; in zero-padded yyyy-MM-dd form their text order matches calendar
 * order.
 */
package com.landemex.airtravel.model.common;

/**
 * 产品可预约的日期范围（yyyy-MM-dd）
 */
public class ReserveDateBean {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
