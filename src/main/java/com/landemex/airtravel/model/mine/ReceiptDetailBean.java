/*
 * An invoice with its mailing details and the orders it covers; each order's label has to be read
 * according to its orderType.
 */
package com.landemex.airtravel.model.mine;

import java.util.List;

/**
 * 一张发票的详情与其关联的订单
 */
public class ReceiptDetailBean {
    private String titleName;
    private String serialNo;
    private String createTime;
    private String recipient;
    private String address;
    private String phoneNo;
    /**
     * An int, so it is 0 when absent and prints without leading zeros.
     */
    private int postcode;
    /**
     * Null until filled; each entry is one order covered by this invoice.
     */
    private List<OrdersBean> orders;

    public String getTitleName() {
        return titleName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getPostcode() {
        return postcode;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * 发票关联的一个订单
     */
    public static class OrdersBean {
        /**
         * For "2", splitting orderLabel on commas gives the places, e.g. "A,B" becomes A and B.
         */
        private String orderType;       // "2" 时 orderLabel 为逗号分隔的起降地点
        private String orderLabel;
        private String orderNum;
        private String payTime;

        public String getOrderType() {
            return orderType;
        }

        public String getOrderLabel() {
            return orderLabel;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
