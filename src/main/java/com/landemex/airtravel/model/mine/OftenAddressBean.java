/*
 * Holds one saved address record and lets Android pass it between components by flattening it into
 * a Parcel and rebuilding it. writeToParcel writes the fields in a fixed order, the protected
 * Parcel constructor reads them back in that same order, and CREATOR calls that constructor during
 * unmarshalling. Outside parcelling, fields are set and read through plain getters and setters
 * with no validation.
 */
package com.landemex.airtravel.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class OftenAddressBean  implements Parcelable {

    private String id;
    private String createTime;
    private String updateTime;
    private String creator;
    private boolean isEnable;
    private int indx;
    private String sortOrder;
    private String operateUser;
    private String userId;
    private String recipient;
    private String phoneNo;
    private String address;
    private int postcode;
    private boolean isChoose;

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

    /**
     * The getters for updateTime, creator, indx, sortOrder and operateUser return Object although
     * the fields are String or int, so callers must cast. getIndx hands back an Integer boxed from
     * the int field.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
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

    public void setIndx(int indx) {
        this.indx = indx;
    }

    public Object getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Object getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPostcode() {
        return postcode;
    }

    public void setPostcode(int postcode) {
        this.postcode = postcode;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and type of every write here must match the reads in the Parcel constructor
        // one for one. Swapping two lines, or adding a field on one side only, shifts every later
        // read onto the wrong data.
        dest.writeString(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.creator);
        // Booleans go as a single byte, 1 for true and 0 for false. For example, isEnable true
        // writes 1, and the reader turns 1 back into true with != 0.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.indx);
        dest.writeString(this.sortOrder);
        dest.writeString(this.operateUser);
        dest.writeString(this.userId);
        dest.writeString(this.recipient);
        dest.writeString(this.phoneNo);
        dest.writeString(this.address);
        dest.writeInt(this.postcode);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-arg constructor leaves strings null, ints 0 and booleans false.
     */
    public OftenAddressBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The constructor is
     * protected, so code outside the package and its subclasses must go through CREATOR to rebuild
     * an instance from a Parcel.
     */
    protected OftenAddressBean(Parcel in) {
        this.id = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.creator = in.readString();
        this.isEnable = in.readByte() != 0;
        this.indx = in.readInt();
        this.sortOrder = in.readString();
        this.operateUser = in.readString();
        this.userId = in.readString();
        this.recipient = in.readString();
        this.phoneNo = in.readString();
        this.address = in.readString();
        this.postcode = in.readInt();
        this.isChoose = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR field; newArray only allocates an array of
     * the given size whose slots are all null.
     */
    public static final Creator<OftenAddressBean> CREATOR = new Creator<OftenAddressBean>() {
        @Override
        public OftenAddressBean createFromParcel(Parcel source) {
            return new OftenAddressBean(source);
        }

        @Override
        public OftenAddressBean[] newArray(int size) {
            return new OftenAddressBean[size];
        }
    };
}
