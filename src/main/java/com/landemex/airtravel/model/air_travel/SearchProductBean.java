package com.landemex.airtravel.model.air_travel;

/**
 * 按关键字搜到的一个航空旅游产品
 */
public class SearchProductBean {
    private String id;

    public String getId() {
        return id;
    }
}
