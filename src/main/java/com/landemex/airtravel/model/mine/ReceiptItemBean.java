/*
 * A summary row for one issued invoice with getters only; it has fewer fields than
 * ReceiptDetailBean, with no serial number, address or orders.
 */
package com.landemex.airtravel.model.mine;

/**
 * 发票列表中的一张发票
 */
public class ReceiptItemBean {
    private String id;
    private String createTime;
    private String titleName;
    private String recipient;
    private String phoneNo;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
