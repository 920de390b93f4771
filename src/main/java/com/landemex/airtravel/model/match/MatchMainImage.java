/*
 * Getters only; each slide pairs an image URL with a link, and remark also serves as the title of
 * the opened page.
 */
package com.landemex.airtravel.model.match;

/**
 * 赛事首页轮播图的一项：图片、点击链接、备注（打开链接时作页面标题）
 */
public class MatchMainImage {
    private String imageUrl;
    private String href;
    private String remark;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHref() {
        return href;
    }

    public String getRemark() {
        return remark;
    }
}
