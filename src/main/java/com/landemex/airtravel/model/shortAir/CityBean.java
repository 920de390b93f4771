/*
 * Pairs a city name from the server with two fields set locally, sort and type. Only those two
 * have setters, and both stay null until code sets them.
 */
package com.landemex.airtravel.model.shortAir;

/**
 * 一个城市；sort 与 type 由本地设置（拼音首字母分组、选城结果的 start/end/cancel）
 */
public class CityBean {
    private String nodeName;    // 城市名
    private String sort;        // 本地：拼音首字母或 "#"
    private String type;        // 本地：EventBus 发出时的 "start"/"end"/"cancel"

    public String getNodeName() {
        return nodeName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
