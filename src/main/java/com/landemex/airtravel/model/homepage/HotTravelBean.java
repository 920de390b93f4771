/*
 * A recommended product; the single recommend field splits one shared list into the two home-page
 * sections, so items are filtered by "1" or "2", and any other value falls in neither.
 */
package com.landemex.airtravel.model.homepage;

/**
 * 首页推荐（recommendlist）中的一个航空旅游产品；recommend 为 "1" 是热门旅游，"2" 是周边游
 */
public class HotTravelBean {
    private String id;
    private String name;
    private String majorPhotoUrl;
    private String city;
    private String listPrice;
    private String recommend;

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

    public String getListPrice() {
        return listPrice;
    }

    public String getRecommend() {
        return recommend;
    }
}
