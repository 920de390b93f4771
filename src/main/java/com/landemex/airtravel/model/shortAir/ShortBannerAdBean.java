/*
 * Plain data holder for one banner advert record, with a getter and setter for each field and no
 * logic or validation. Each setter stores the value as given, and each getter returns it
 * unchanged. Several fields are typed as Object, so callers must cast whatever is stored in them.
 */
package com.landemex.airtravel.model.shortAir;

public class ShortBannerAdBean {
    private String id;
    /**
     * The creation time is kept as a raw String and is never parsed here, so its format is
     * whatever the source supplies.
     */
    private String createTime;
    /**
     * Typed as Object, so any value, including null, can be stored; readers must check the runtime
     * type before casting.
     */
    private Object updateTime;
    private Object creator;
    /**
     * A primitive flag that reads false until it is set; its getter is named isIsEnable and its
     * setter setIsEnable.
     */
    private boolean isEnable;
    private Object indx;
    /**
     * A primitive that reads 0 when never set, so an unset record ties with any record whose order
     * is really 0.
     */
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

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }
}
