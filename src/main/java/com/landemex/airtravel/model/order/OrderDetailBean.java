/*
 * Wraps only the nested TotalTicketsBean row type, and the outer class declares no fields of its
 * own. Each row carries a ticket's code, holder, type, status text, order type, booking date and
 * period, and a rebooking count, all read-only.
 */
package com.landemex.airtravel.model.order;

/**
 * 旧版订单详情；代码只用到其中的票行 TotalTicketsBean
 */
public class OrderDetailBean {

    /**
     * 订单中的一张票
     */
    public static class TotalTicketsBean {
        private Object ticket;          // 票码，调用方用 + "" 转成文字
        private String name;
        private String ticketTypeDesc;
        private String idCard;
        private String statusDesc;
        private String status;
        private String orderType;
        private String bookDate;
        private String bookTimePeriod;
        private Object changeNum;       // 调用方先判 null 再强转 double

        public Object getTicket() {
            return ticket;
        }

        public String getName() {
            return name;
        }

        public String getTicketTypeDesc() {
            return ticketTypeDesc;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getBookDate() {
            return bookDate;
        }

        public String getBookTimePeriod() {
            return bookTimePeriod;
        }

        /**
         * Typed Object rather than a primitive, so a missing value can be null; an int field could
         * not tell missing from zero.
         */
        public Object getChangeNum() {
            return changeNum;
        }
    }
}
