/*
 * Login result holding the user id, the app id and a key pair; only refreshKey has a setter, so it
 * is the one value that can be replaced later while the rest stay as loaded.
 */
package com.landemex.airtravel.model;

/**
 * 登录返回的用户及密钥
 */
public class LoginBean {
    private String id;
    private String appId;
    private String secretKey;
    private String refreshKey;
    /** 是否已设置密码：验证码登录的新用户没有密码 */
    private boolean hasPassword;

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

    public boolean isHasPassword() {
        return hasPassword;
    }
}
