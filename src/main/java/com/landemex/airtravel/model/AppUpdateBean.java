/*
 * Getters only: nothing in this class sets the fields, so each stays null until something outside
 * the class fills it.
 */
package com.landemex.airtravel.model;

/**
 * 升级信息：升级类型（"unique" 为强制升级）、版本名、下载地址、更新内容
 */
public class AppUpdateBean {
    private String type;
    private String versionName;
    private String downloadUrl;
    private String featureList;

    public String getType() {
        return type;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFeatureList() {
        return featureList;
    }
}
