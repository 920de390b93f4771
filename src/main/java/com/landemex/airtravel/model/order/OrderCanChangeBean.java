/*
 * Holds one ticket that may be rebooked or refunded. The server-supplied identity and holder
 * fields are read-only, and the choose flag is the only mutable state, flipped as the user ticks
 * tickets.
 */
package com.landemex.airtravel.model.order;

/**
 * 可改签或可退的一张票
 */
public class OrderCanChangeBean {
    private String id;              // 票 id
    private String name;
    private String ticketTypeDesc;
    private String idCard;
    private String ticket;          // 票码（飞行体验退票时显示）
    private boolean choose;         // 本地选中状态

    public String getId() {
        return id;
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

    public String getTicket() {
        return ticket;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
