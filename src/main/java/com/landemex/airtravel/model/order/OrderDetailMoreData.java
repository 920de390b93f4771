/*
 * Mutable row type with a setter on every field, so price-detail rows are assembled in code rather
 * than parsed from a response.
 */
package com.landemex.airtravel.model.order;

/**
 * 价格明细页的一行：分组类型、名称、实付价、数量
 */
public class OrderDetailMoreData {
    // 只有每组第一行设置 type（"1" 票，"2" 保险，"3" 其它），而 OrderMoreListAdapter 对每行的 type 做 switch，
    // 所以默认 "" 而不是 null
    private String type = "";
    /**
     * Stays null if setProductName is never called.
     */
    private String productName;
    private String payedPrice;      // 交给 new BigDecimal(..)
    /**
     * A plain int, so a row built without setNum shows 0.
     */
    private int num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayedPrice() {
        return payedPrice;
    }

    public void setPayedPrice(String payedPrice) {
        this.payedPrice = payedPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
