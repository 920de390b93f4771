/*
 * Holds one refund request as read-only fields, except approveStatus and approveStatusDesc. Those
 * two have setters, so a screen can change a row's approval state locally without fetching a new
 * response.
 */
package com.landemex.airtravel.model.order;

/**
 * 退款列表中的一条退票申请
 */
public class RefundItemBean {
    private String id;
    private String ticketId;
    private String orderType;
    private String orderLabel;          // 类型 "2" 时为 "起点,终点"
    private String orderNum;
    private String serialNo;
    private String name;
    private String phoneNum;
    private String approveStatus;       // "2" 时显示确认退款按钮
    private String approveStatusDesc;
    private String refundPrice;         // 交给 new BigDecimal(..)

    public String getId() {
        return id;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    /**
     * Change approveStatus and approveStatusDesc together, because setting only one leaves the
     * code and its text out of step; moving the code off "2" also drops the confirm button.
     */
    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveStatusDesc() {
        return approveStatusDesc;
    }

    public void setApproveStatusDesc(String approveStatusDesc) {
        this.approveStatusDesc = approveStatusDesc;
    }

    public String getRefundPrice() {
        return refundPrice;
    }
}
