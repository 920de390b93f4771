/*
 * Holds one banner advertisement record as a plain mutable object. Each private field has a
 * matching getter and setter, with no validation, no logic and no rules linking fields. Values go
 * in through setters and come back unchanged through getters.
 */
package com.landemex.airtravel.model.homepage;

public class BannerAdBean {

    private String id;
    private String createTime;
    /**
     * The fields typed Object (updateTime, creator, indx, operateUser, publishedDesc and advId)
     * accept a value of any type. Callers must cast what their getters return, and all of them
     * start out null.
     */
    private Object updateTime;
    private Object creator;
    /**
     * isEnable starts false and sortOrder starts at 0 until a setter is called, so an unset banner
     * reads as disabled with order zero.
     */
    private boolean isEnable;
    private Object indx;
    private int sortOrder;
    private Object operateUser;
    private Object publishedDesc;
    private Object advId;
    private String advType;
    private String advImageUrl;
    private String advHref;
    private String remark;
    private String published;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getCreator() {
        return creator;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    /**
     * Returns the isEnable flag; its setter is setIsEnable, and both are named from the whole
     * field name.
     */
    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public Object getIndx() {
        return indx;
    }

    public void setIndx(Object indx) {
        this.indx = indx;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Object getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(Object operateUser) {
        this.operateUser = operateUser;
    }

    public Object getPublishedDesc() {
        return publishedDesc;
    }

    public void setPublishedDesc(Object publishedDesc) {
        this.publishedDesc = publishedDesc;
    }

    public Object getAdvId() {
        return advId;
    }

    public void setAdvId(Object advId) {
        this.advId = advId;
    }

    public String getAdvType() {
        return advType;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public String getAdvImageUrl() {
        return advImageUrl;
    }

    public void setAdvImageUrl(String advImageUrl) {
        this.advImageUrl = advImageUrl;
    }

    public String getAdvHref() {
        return advHref;
    }

    public void setAdvHref(String advHref) {
        this.advHref = advHref;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * published is a String while publishedDesc is typed Object; the two are stored independently
     * and nothing here keeps them consistent.
     */
    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }
}
