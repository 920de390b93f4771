/*
 * A discounted short-route fare with getters only; every value is a string, including both prices,
 * so a saving such as "300" minus "200" needs conversion first.
 */
package com.landemex.airtravel.model.homepage;

/**
 * 首页短途特价票（index/product/special/sf）中的一项：航线、日期、特价与原价
 */
public class SpecialTicketBean {
    private String wayType;
    private String startAddress;
    private String endAddress;
    /**
     * Kept as server text; nothing here parses it.
     */
    private String date;
    private String listPrice;
    private String originalPrice;

    public String getWayType() {
        return wayType;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getDate() {
        return date;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
