/*
 * Describes one order in the order list as read-only fields filled by reflection. orderType
 * decides how the row is read: for type "2", orderLabel holds two places joined by a comma.
 * Passenger names arrive as one comma-joined string alongside a separate count.
 */
package com.landemex.airtravel.model.order;

/**
 * 订单列表中的一个订单
 */
public class OrderItemBean {
    private String id;
    private String orderNum;
    private String orderType;           // "1" 航空旅游，"2" 短途飞行，"3" 飞行体验
    private String orderStatus;
    private String orderStatusDesc;
    private String orderLabel;          // 类型 "2" 时为 "起点,终点"
    private String orderLabelId;        // 产品 id
    private String productName;
    private String providerId;
    private String bookDate;
    private String bookTimePeriod;
    private String psgerNames;          // 逗号分隔的乘机人姓名
    /**
     * psgerNum is sent separately, and nothing here ties it to the number of names left after
     * splitting psgerNames.
     */
    private int psgerNum;
    private int num;
    private String payedNum;            // 实付金额，交给 new BigDecimal(..)
    /**
     * A primitive boolean, so an order whose response lacks the flag reads as not refundable.
     */
    private boolean canRefund;

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public String getOrderLabelId() {
        return orderLabelId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getBookTimePeriod() {
        return bookTimePeriod;
    }

    public String getPsgerNames() {
        return psgerNames;
    }

    public int getPsgerNum() {
        return psgerNum;
    }

    public int getNum() {
        return num;
    }

    public String getPayedNum() {
        return payedNum;
    }

    public boolean isCanRefund() {
        return canRefund;
    }
}
