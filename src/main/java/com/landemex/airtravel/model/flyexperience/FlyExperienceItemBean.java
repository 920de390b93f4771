/*
 * A flight-experience list entry with getters only; prices stay strings and flightTime is an int.
 */
package com.landemex.airtravel.model.flyexperience;

/**
 * 飞行体验列表中的一个产品
 */
public class FlyExperienceItemBean {
    private String id;
    private String productName;
    private String majorPhotoUrl;
    private String distanceShow;
    private String brief;
    /**
     * For example, 45 is a three-quarter-hour flight; hours need division by 60.
     */
    private int flightTime;         // 分钟
    private String listPrice;
    /**
     * Paired with listPrice; e.g. "299" against a listPrice of "199" is a difference of 100.
     */
    private String originalPrice;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getMajorPhotoUrl() {
        return majorPhotoUrl;
    }

    public String getDistanceShow() {
        return distanceShow;
    }

    public String getBrief() {
        return brief;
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
}
