/*
 * Holds the details of one product as a mutable bean. Each private field is reached only through
 * its own get/set pair, which reads or overwrites it directly, with no derived values, checks or
 * shared state. Many fields are typed Object, so whatever is stored comes back unchanged and a
 * reader must test and cast it. Primitive fields start at 0, 0.0 or false and reference fields at
 * null, so an unset price or count cannot be told apart from a real zero.
 */
package com.landemex.airtravel.model.common;

public class ProductDetailBean {

    /**
     * String fields such as this one, the dates and the mode fields hold text as given. Nothing
     * here parses or checks a format, and startDate and endDate are never compared or ordered.
     */
    private String calMode;
    /**
     * Declared as Object, so getAdvBookDays returns whatever was set, or null. Callers must check
     * the type before casting, or a ClassCastException follows.
     */
    private Object advBookDays;
    private String productType;
    private Object lastOnlineDate;
    private Object isChildAccompany;
    private Object bizAreaId;
    private Object creator;
    /**
     * Primitive int, so a fresh bean reports 0 sales until setSales is called and never null.
     */
    private int sales;
    private Object tel;
    /**
     * Rates and prices are doubles, so they use binary floating point. For example, 0.1 + 0.2
     * gives 0.30000000000000004, which matters if these values are summed or compared exactly.
     */
    private double discountRate;
    private Object address;
    private String brief;
    private String id;
    private String providerId;
    private Object singleBookNumber;
    private String majorPhotoUrl;
    private String name;
    private Object updateTime;
    /**
     * Unlike discountRate, the child rate is an Object and may be null when unset, so it needs a
     * check and a cast before any arithmetic.
     */
    private Object discountRateChild;
    private String createTime;
    /**
     * The boolean has an is prefix and its accessors are isIsEnable and setIsEnable, so bean
     * introspection sees the property as isEnable. Renaming either method changes that name.
     */
    private boolean isEnable;
    private Object unitStocks;
    private String operateUser;
    private Object indx;
    private Object sortOrder;
    private int flightTime;
    private double listPrice;
    private String startDate;
    private String endDate;
    /**
     * Kept apart from listPrice and nothing here relates the two, so any difference between them
     * must be worked out by the caller.
     */
    private double originalPrice; //原始售价
    private Object advSellDays;
    private String lastDownlineDateTime;
    private String onlineMode;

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
     * Returns false for a bean whose setIsEnable was never called, since that is the boolean
     * default.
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

    public Object getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Object sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMajorPhotoUrl() {
        return majorPhotoUrl;
    }

    public void setMajorPhotoUrl(String majorPhotoUrl) {
        this.majorPhotoUrl = majorPhotoUrl;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCalMode() {
        return calMode;
    }

    public void setCalMode(String calMode) {
        this.calMode = calMode;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public Object getUnitStocks() {
        return unitStocks;
    }

    public void setUnitStocks(Object unitStocks) {
        this.unitStocks = unitStocks;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public Object getBizAreaId() {
        return bizAreaId;
    }

    public void setBizAreaId(Object bizAreaId) {
        this.bizAreaId = bizAreaId;
    }

    /**
     * Returns 0.0 when unset, which reads the same as a price of zero.
     */
    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getFlightTime() {
        return flightTime;
    }

    public void setFlightTime(int flightTime) {
        this.flightTime = flightTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public Object getAdvBookDays() {
        return advBookDays;
    }

    public void setAdvBookDays(Object advBookDays) {
        this.advBookDays = advBookDays;
    }

    public String getOnlineMode() {
        return onlineMode;
    }

    public void setOnlineMode(String onlineMode) {
        this.onlineMode = onlineMode;
    }

    public Object getLastOnlineDate() {
        return lastOnlineDate;
    }

    public void setLastOnlineDate(Object lastOnlineDate) {
        this.lastOnlineDate = lastOnlineDate;
    }

    public String getLastDownlineDateTime() {
        return lastDownlineDateTime;
    }

    public void setLastDownlineDateTime(String lastDownlineDateTime) {
        this.lastDownlineDateTime = lastDownlineDateTime;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getTel() {
        return tel;
    }

    public void setTel(Object tel) {
        this.tel = tel;
    }

    public Object getAdvSellDays() {
        return advSellDays;
    }

    public void setAdvSellDays(Object advSellDays) {
        this.advSellDays = advSellDays;
    }

    public Object getSingleBookNumber() {
        return singleBookNumber;
    }

    public void setSingleBookNumber(Object singleBookNumber) {
        this.singleBookNumber = singleBookNumber;
    }

    public Object getIsChildAccompany() {
        return isChildAccompany;
    }

    public void setIsChildAccompany(Object isChildAccompany) {
        this.isChildAccompany = isChildAccompany;
    }

    public Object getDiscountRateChild() {
        return discountRateChild;
    }

    public void setDiscountRateChild(Object discountRateChild) {
        this.discountRateChild = discountRateChild;
    }
}
