/*
 * Carries the outcome of an order change: an id of any type, an endorseId string, and a needPay
 * flag that stays false until setNeedPay(true) is called.
 */
package com.landemex.airtravel.model.order;

public class OrderChangeResult {

    private Object id;
    private String endorseId;
    private boolean needPay;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getEndorseId() {
        return endorseId;
    }

    public void setEndorseId(String endorseId) {
        this.endorseId = endorseId;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }
}
