/*
 * An add-on row that mixes server fields (id, name, price, info URL) with local count and choose
 * state; count and choose are the only fields with setters.
 */
package com.landemex.airtravel.model.common;

/**
 * 订单附加项（保险等附加产品，也用于成人票/儿童票行）：名称、单价、份数、是否选中
 */
public class ExtrasBean {
    private String id;
    private String extrasName;
    private String price;       // 交给 new BigDecimal(..)
    private String url;         // 说明页地址，可为空
    private int count;          // 本地计算的份数
    private boolean choose;     // 本地选中状态

    public ExtrasBean() {
    }

    /**
     * Builds a row with no id or url, e.g. a ticket line with price "100" and count 2, where price
     * times count gives 200; choose starts false.
     */
    public ExtrasBean(String extrasName, String price, int count) {
        this.extrasName = extrasName;
        this.price = price;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getExtrasName() {
        return extrasName;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
