/*
 * A bookable time slot with a default daily stock and per-day stock entries; a slot with
 * effectDate set applies only on that day, in place of the default slot named by defBookTimeId.
 * Only tag is writable.
 */
package com.landemex.airtravel.model.common;

import java.util.List;

/**
 * 产品的一个可预约时段，含每日库存与本地显示状态
 */
public class ReserveTimesBean {
    private String id;
    /**
     * Zero-padded HH:mm compares correctly as text, e.g. "09:30" before "10:00"; without padding,
     * "9:30" would sort after "10:00".
     */
    private String startTime;           // HH:mm，按字符串比较
    private String endTime;
    private String effectDate;          // null 为默认时段，否则为只在该日生效的特殊时段
    private String defBookTimeId;       // 特殊时段所替换的默认时段 id
    private boolean isEnable;
    private int defaultStocks;
    private List<StockDetailsBean> stockDetails;
    private String tag;                 // 本地状态："expired"/"invalid"/"valid"/"near"

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public String getDefBookTimeId() {
        return defBookTimeId;
    }

    public boolean isIsEnable() {
        return isEnable;
    }

    public int getDefaultStocks() {
        return defaultStocks;
    }

    public List<StockDetailsBean> getStockDetails() {
        return stockDetails;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 某一天该时段的库存（"0" 为已满）
     */
    public static class StockDetailsBean {
        private String bookDate;
        /**
         * A string, so a full day is the text "0", not the number 0.
         */
        private String stocks;

        public String getBookDate() {
            return bookDate;
        }

        public String getStocks() {
            return stocks;
        }
    }
}
