package com.landemex.airtravel.model;

/**
 * 登录返回的用户及密钥
 */
public class LoginBean {
    private String id;
    private String appId;
    private String secretKey;
    private String refreshKey;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getRefreshKey() {
        return refreshKey;
    }

    public void setRefreshKey(String refreshKey) {
        this.refreshKey = refreshKey;
    }
}
