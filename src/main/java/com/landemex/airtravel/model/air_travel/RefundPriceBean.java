/*
 * Both amounts stay strings, so a value such as 99.50 keeps its exact digits.
 */
package com.landemex.airtravel.model.air_travel;

/**
 * 所选票的已付金额与可退金额
 */
public class RefundPriceBean {
    private String payedPrice;
    private String refundPrice;     // 交给 new BigDecimal(..)

    public String getPayedPrice() {
        return payedPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }
}
