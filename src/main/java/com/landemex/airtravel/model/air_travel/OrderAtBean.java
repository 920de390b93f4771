/*
 * Read-only order-page data; prices are strings, so they keep the exact decimal text until turned
 * into BigDecimal, and insurance is kept in a separate list from the other add-ons.
 */
package com.landemex.airtravel.model.air_travel;

import com.landemex.airtravel.model.common.ExtrasBean;

import java.util.List;

/**
 * 航空旅游下单页的初始数据（limit/order/place）：产品名、飞行时间、机型、服务 id、成人/儿童票价、保险与其它附加产品
 */
public class OrderAtBean {
    private String name;
    /**
     * Whole minutes, so 90 means one hour thirty.
     */
    private int flightTime;             // 分钟
    private String aircraftName;
    private String skuId;
    private String priceAdult;          // 交给 new BigDecimal(..)
    private String priceChild;
    /**
     * Null until filled, like every field here; the entries are ExtrasBean, whose count and choose
     * flag are set locally.
     */
    private List<ExtrasBean> insureExtras;
    private List<ExtrasBean> otherExtras;

    public String getName() {
        return name;
    }

    public int getFlightTime() {
        return flightTime;
    }

    public String getAircraftName() {
        return aircraftName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getPriceAdult() {
        return priceAdult;
    }

    public String getPriceChild() {
        return priceChild;
    }

    public List<ExtrasBean> getInsureExtras() {
        return insureExtras;
    }

    public List<ExtrasBean> getOtherExtras() {
        return otherExtras;
    }
}
