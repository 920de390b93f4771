/*
 * A coupon offered at checkout; selected and position are local state, with position recording the
 * coupon's row in the available list when the list is passed through a Bundle.
 */
package com.landemex.airtravel.model.coupon;

import java.io.Serializable;

/**
 * 下单时可用的一张优惠券；整个列表放进 Bundle 传递，所以可序列化
 */
public class CouponAvailableListBean implements Serializable {
    private String id;
    /**
     * Face value as text such as "20.00"; BigDecimal keeps the exact decimal, which a double would
     * not.
     */
    private String parValue;        // 面额，交给 new BigDecimal(..)
    private String cpName;
    private String brief;
    private String effectiveDates;
    /**
     * Not transient, so the selection is serialized with the rest and survives the Bundle trip.
     */
    private boolean selected;       // 本地选中状态
    private int position;           // 本地：在可用列表中的位置

    public String getId() {
        return id;
    }

    public String getParValue() {
        return parValue;
    }

    public String getCpName() {
        return cpName;
    }

    public String getBrief() {
        return brief;
    }

    public String getEffectiveDates() {
        return effectiveDates;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
