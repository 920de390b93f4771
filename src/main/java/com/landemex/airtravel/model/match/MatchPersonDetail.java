/*
 * The signed-in user's match entry, read-only; the location is held as separate province and city
 * names, and playerNo is kept as a string.
 */
package com.landemex.airtravel.model.match;

/**
 * 当前用户的参赛报名信息
 */
public class MatchPersonDetail {
    private String playerName;
    private String playerSex;
    private String provinceName;
    private String cityName;
    private String playerNo;

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerSex() {
        return playerSex;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPlayerNo() {
        return playerNo;
    }
}
