/*
 * Holds one product record as a mutable bean with the same properties and accessor names as
 * ProductDetailBean, plus productId and productDesc. The two classes share no supertype, so code
 * handling both must copy each property itself. Most fields are declared after the methods, which
 * Java allows. Each get/set pair reads or overwrites one field directly, and unset primitives read
 * as 0, 0.0 or false.
 */
package com.landemex.airtravel.model.flyexperience;

public class FlyExperienceBaseBean {

    /**
     * productId is an Object while id is a String. The two are set separately and nothing here
     * keeps them equal.
     */
    private Object productId;
    /**
     * Prices are doubles, so exact comparisons can fail: 1.1 + 2.2 gives 3.3000000000000003.
     */
    private double listPrice;
    private double originalPrice;

    /**
     * productDesc is a separate field from brief, and setting one does not change the other.
     */
    private String productDesc;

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
     * The accessor names give bean introspection the property name isEnable. Returns false until
     * set.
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

    /**
     * Returns whatever Object was stored, or null if never set. Callers must check the type before
     * casting, or a ClassCastException follows.
     */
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

    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * Independent of listPrice, since no relation between the two prices is kept or computed here.
     */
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

    /**
     * isChildAccompany is an Object, not a boolean, so it can be null or any type and needs an
     * instanceof check before use.
     */
    public Object getIsChildAccompany() {
        return isChildAccompany;
    }

    public void setIsChildAccompany(Object isChildAccompany) {
        this.isChildAccompany = isChildAccompany;
    }

    /**
     * The child rate is an Object while discountRate is a double, so it may be null and must be
     * cast before arithmetic.
     */
    public Object getDiscountRateChild() {
        return discountRateChild;
    }

    public void setDiscountRateChild(Object discountRateChild) {
        this.discountRateChild = discountRateChild;
    }

    /**
     * Field declarations start here, after all the accessors. Their position does not change
     * behaviour.
     */
    private String calMode;
    private Object advBookDays;
    private String productType;
    private Object lastOnlineDate;
    private Object isChildAccompany;
    private Object bizAreaId;
    private Object creator;
    private int sales;
    private Object tel;
    private double discountRate;
    private Object address;
    private String brief;
    private String id;
    private String providerId;
    private Object singleBookNumber;
    private String majorPhotoUrl;
    private String name;
    private Object updateTime;
    private Object discountRateChild;
    private String createTime;
    private boolean isEnable;
    private Object unitStocks;
    private String operateUser;
    private Object indx;
    private Object sortOrder;
    /**
     * An int, so flightTime holds whole units only and reads 0 when unset. This class does not fix
     * the unit.
     */
    private int flightTime;
    /**
     * Dates are kept as strings with no parsing, so an invalid or reversed range is stored as
     * given.
     */
    private String startDate;
    private String endDate;
    private String onlineMode;
    private Object advSellDays;
    private String lastDownlineDateTime;

    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
