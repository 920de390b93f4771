/*
 * Site-wide search result split into three lists, one per product kind; the outer class is not
 * Serializable but each item class is, so each list can go into an Intent on its own. A null list
 * throws on size(), so each must be checked before use.
 */
package com.landemex.airtravel.model.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * 全站搜索结果：航空旅游、短途飞行、飞行体验三组（每组可为 null）
 */
public class AllSearchBean {
    /**
     * Air-travel products, with the same fields as SearchProductBean.
     */
    private List<AhModelBean> ahModel;
    /**
     * Short routes carry only start and end addresses, with no id or price.
     */
    private List<SfModelBean> sfModel;
    /**
     * Flight-experience items; their name field is productName, unlike name in the air-travel
     * items.
     */
    private List<FexpModelBean> fexpModel;

    public List<AhModelBean> getAhModel() {
        return ahModel;
    }

    public List<SfModelBean> getSfModel() {
        return sfModel;
    }

    public List<FexpModelBean> getFexpModel() {
        return fexpModel;
    }

    /**
     * 航空旅游产品；列表放进 Intent 传递，所以可序列化
     */
    public static class AhModelBean implements Serializable {
        /**
         * No serialVersionUID is declared, so Java computes one from the shape of the class.
         */
        private String id;
        private String name;
        private String majorPhotoUrl;
        private String city;
        private String parentCity;
        private String listPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMajorPhotoUrl() {
            return majorPhotoUrl;
        }

        public String getCity() {
            return city;
        }

        public String getParentCity() {
            return parentCity;
        }

        public String getListPrice() {
            return listPrice;
        }
    }

    /**
     * 短途航线；列表放进 Intent 传递，所以可序列化
     */
    public static class SfModelBean implements Serializable {
        /**
         * Only two strings, so a route is identified by its endpoints alone.
         */
        private String startAddress;
        private String endAddress;

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }
    }

    /**
     * 飞行体验产品；列表放进 Intent 传递，所以可序列化
     */
    public static class FexpModelBean implements Serializable {
        /**
         * Fewer fields than FlyExperienceItemBean: no distance, flight time or original price.
         */
        private String id;
        private String productName;
        private String majorPhotoUrl;
        private String brief;
        private String listPrice;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getMajorPhotoUrl() {
            return majorPhotoUrl;
        }

        public String getBrief() {
            return brief;
        }

        public String getListPrice() {
            return listPrice;
        }
    }
}
