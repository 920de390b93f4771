/*
 * One page of the user's coupons: __count is the total across pages and pageSize the page length,
 * so 25 coupons with pageSize 10 make three pages, the last holding five.
 */
package com.landemex.airtravel.model.coupon;

import java.util.List;

/**
 * 我的优惠券分页结果：总数、每页条数、本页优惠券
 */
public class CouponListBean {
    private int __count;
    private int pageSize;
    private List<ResultsBean> results;

    public int get__count() {
        return __count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 一张优惠券
     */
    public static class ResultsBean {
        private String parValue;
        private String cpName;
        private String brief;
        private String effectiveDates;
        private String ruleDesc;
        /**
         * Starts false for each parsed coupon, so every rule text begins collapsed until setExpand
         * changes it.
         */
        private boolean expand;     // 本地：规则说明是否展开

        public String getParValue() {
            return parValue;
        }

        public String getCpName() {
            return cpName;
        }

        public String getBrief() {
            return brief;
        }

        public String getEffectiveDates() {
            return effectiveDates;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
