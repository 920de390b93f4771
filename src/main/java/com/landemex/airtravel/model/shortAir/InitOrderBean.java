/*
 * Bundles what the short-flight booking form needs: route and aircraft text, the sku id,
 * per-passenger prices in a nested bean, and two add-on lists. Fields are read-only and filled by
 * reflection.
 */
package com.landemex.airtravel.model.shortAir;

import com.landemex.airtravel.model.common.ExtrasBean;

import java.util.List;

/**
 * 短途下单页的初始数据：航线与机型、成人/儿童票价、服务 id、保险与其它附加产品
 */
public class InitOrderBean {
    private String provName;
    private String productName;
    private String aircraftName;
    private int flightTime;             // 分钟
    private String startAirportName;
    private String endAirportName;
    private String startAddress;
    private String endAddress;
    private String skuId;
    /**
     * Prices sit in a nested object, so a missing airHopBookTime is null and reading its prices
     * needs a null check first.
     */
    private AirHopBookTimeBean airHopBookTime;
    /**
     * Insurance and other add-ons are two lists of the same ExtrasBean type, so only the list an
     * entry came from tells them apart.
     */
    private List<ExtrasBean> insureExtras;
    private List<ExtrasBean> otherExtras;

    public String getProvName() {
        return provName;
    }

    public String getProductName() {
        return productName;
    }

    public String getAircraftName() {
        return aircraftName;
    }

    public int getFlightTime() {
        return flightTime;
    }

    public String getStartAirportName() {
        return startAirportName;
    }

    public String getEndAirportName() {
        return endAirportName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getSkuId() {
        return skuId;
    }

    public AirHopBookTimeBean getAirHopBookTime() {
        return airHopBookTime;
    }

    public List<ExtrasBean> getInsureExtras() {
        return insureExtras;
    }

    public List<ExtrasBean> getOtherExtras() {
        return otherExtras;
    }

    /**
     * 成人票价与儿童票价
     */
    public static class AirHopBookTimeBean {
        private String priceAdult;      // 之后交给 new BigDecimal(..)
        private String priceChild;

        public String getPriceAdult() {
            return priceAdult;
        }

        public String getPriceChild() {
            return priceChild;
        }
    }
}
