/*
 * Carries only the uploaded avatar URL; the no-argument constructor leaves it null.
 */
package com.landemex.airtravel.model;

/**
 * EventBus 事件：新上传头像的地址
 */
public class HeadIconBean {
    private String url;

    public HeadIconBean() {
    }

    public HeadIconBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
