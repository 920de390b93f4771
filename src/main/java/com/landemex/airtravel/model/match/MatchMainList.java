/*
 * One page of match news, shaped like CouponListBean: __count totals every item, so with pageSize
 * 10 a __count of 10 means there is no second page.
 */
package com.landemex.airtravel.model.match;

import java.util.List;

/**
 * 赛事新闻分页结果：总数、每页条数、本页新闻
 */
public class MatchMainList {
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
     * 一条新闻
     */
    public static class ResultsBean {
        private String title;
        private String majorImageUrl;
        private String brief;
        private String createTime;
        /**
         * For text in yyyy-MM-dd form, substring(5, 10) keeps characters 5 to 9, the MM-dd part;
         * text shorter than ten characters throws StringIndexOutOfBoundsException.
         */
        private String publishTime;     // 显示时取 substring(5, 10)
        private String url;

        public String getTitle() {
            return title;
        }

        public String getMajorImageUrl() {
            return majorImageUrl;
        }

        public String getBrief() {
            return brief;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
