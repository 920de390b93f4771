/*
 * Describes one bookable short flight in a flight search result: times, duration, prices,
 * airports, provider and aircraft, plus stock and a buy flag. All fields are read-only and filled
 * by reflection.
 */
package com.landemex.airtravel.model.shortAir;

/**
 * 航班列表中的一个短途航班
 */
public class CheckShortAirBean {
    private String id;                  // 产品 id
    private String bookTimeId;
    private String departureTime;
    private String arrivalTime;
    private int flightTime;             // 分钟
    private String listPrice;           // 交给 new BigDecimal(..)
    /**
     * Kept as a string like listPrice; nothing here checks that it is higher than listPrice.
     */
    private String originalPrice;
    private String startAirportName;
    private String endAirportName;
    /**
     * stocks and canBuy arrive separately, so a flight with stocks above 0 can still have canBuy
     * false. Both are primitives, so missing values read as 0 and false.
     */
    private int stocks;                 // 余票
    private boolean canBuy;
    private String aircraftId;
    private String provName;
    private String name;
    private String aircraftName;

    public String getId() {
        return id;
    }

    public String getBookTimeId() {
        return bookTimeId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getFlightTime() {
        return flightTime;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getStartAirportName() {
        return startAirportName;
    }

    public String getEndAirportName() {
        return endAirportName;
    }

    public int getStocks() {
        return stocks;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public String getAircraftId() {
        return aircraftId;
    }

    public String getProvName() {
        return provName;
    }

    public String getName() {
        return name;
    }

    public String getAircraftName() {
        return aircraftName;
    }
}
