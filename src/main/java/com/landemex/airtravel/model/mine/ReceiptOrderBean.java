/*
 * An order that can be invoiced; it carries the same orderType and orderLabel pair as
 * ReceiptDetailBean.OrdersBean, plus the provider name and a local choose flag.
 */
package com.landemex.airtravel.model.mine;

/**
 * 可开发票的一个订单
 */
public class ReceiptOrderBean {
    private String id;
    private String orderNum;
    private String payTime;
    private String providerName;
    /**
     * For "2", splitting orderLabel on commas gives the places, e.g. "A,B" yields A and B.
     */
    private String orderType;       // "2" 时 orderLabel 为逗号分隔的起降地点
    private String orderLabel;
    private boolean choose;         // 本地选中状态

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
