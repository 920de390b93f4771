/*
 * A saved passenger with getters only, so its values are set outside this class; because it is
 * Serializable, every field, including the ID number and phone, goes along when it is put into an
 * Intent.
 */
package com.landemex.airtravel.model;

import java.io.Serializable;

/**
 * 常用乘机人；放进 Intent 传递，所以可序列化
 */
public class ContactBean implements Serializable {
    private String id;
    private String name;
    private String personType;      // "1" 成人，"2" 儿童
    private String personTypeDesc;
    /**
     * The raw ID number; idCardTypeDesc holds only the display text for its type.
     */
    private String idCard;
    private String idCardTypeDesc;
    private String phoneNum;
    /**
     * An int, so a missing value also reads as 0, the same as not filled.
     */
    private int weight;             // 体重，0 表示未填
    private String userPhoneNo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPersonType() {
        return personType;
    }

    public String getPersonTypeDesc() {
        return personTypeDesc;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardTypeDesc() {
        return idCardTypeDesc;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getWeight() {
        return weight;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }
}
