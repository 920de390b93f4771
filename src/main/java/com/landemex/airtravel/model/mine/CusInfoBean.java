/*
 * User profile with getters only; it is Serializable, so the whole object, ID number included,
 * goes into the Intent for the profile page.
 */
package com.landemex.airtravel.model.mine;

import java.io.Serializable;

/**
 * 用户资料；放进 Intent 传给个人资料页，所以可序列化
 */
public class CusInfoBean implements Serializable {
    private String headImgUrl;
    private String nickname;
    private String phoneNum;
    private String name;
    private String email;
    /**
     * Split on "-", so yyyy-MM-dd text gives three parts, year, month and day; a null value would
     * throw on split.
     */
    private String birthday;        // 按 "-" 拆成年月日
    private String sex;
    /**
     * The ID type as given; idCard below is the number itself.
     */
    private String idCardType;
    private String idCard;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdCard() {
        return idCard;
    }
}
