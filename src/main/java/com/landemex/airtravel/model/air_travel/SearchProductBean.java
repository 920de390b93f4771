/*
 * One keyword search hit with getters only; it has the same fields as AllSearchBean.AhModelBean
 * but is not Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.landemex.airtravel.model.air_travel;

/**
 * 按关键字搜到的一个航空旅游产品
 */
public class SearchProductBean {
    private String id;
    private String name;
    private String majorPhotoUrl;
    private String city;
    private String parentCity;
    private String listPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMajorPhotoUrl() {
        return majorPhotoUrl;
    }

    public String getCity() {
        return city;
    }

    public String getParentCity() {
        return parentCity;
    }

    public String getListPrice() {
        return listPrice;
    }
}
