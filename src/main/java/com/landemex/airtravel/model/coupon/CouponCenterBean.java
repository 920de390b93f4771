/*
 * Holds one coupon entry: an id, text, dates, value, receive flag, rule description and redeem
 * code, all as strings, plus an expand flag. Each field sits behind a get/set pair that stores or
 * returns it as given.
 */
package com.landemex.airtravel.model.coupon;

public class CouponCenterBean {

    /**
     * Unlike the string fields below, this is a boolean that defaults to false, so each new bean
     * starts not expanded.
     */
    private boolean expand; // 展开状态
    private String id;
    private String brief;
    private String effectiveDates;
    /**
     * The par value is held as text, so it must be parsed before arithmetic. A non-numeric value
     * fails at that point, not here.
     */
    private String parValue;
    private String receiveFlag;
    private String ruleDesc;
    private String redeemCode;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getEffectiveDates() {
        return effectiveDates;
    }

    public void setEffectiveDates(String effectiveDates) {
        this.effectiveDates = effectiveDates;
    }

    public String getParValue() {
        return parValue;
    }

    public void setParValue(String parValue) {
        this.parValue = parValue;
    }

    public String getReceiveFlag() {
        return receiveFlag;
    }

    public void setReceiveFlag(String receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }
}
