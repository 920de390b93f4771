/*
 * Plain data holder: a nearest string plus a list of NormalBean entries, each holding text,
 * prices, distance, location, flight time and aircraft fields. Every member is a bare getter or
 * setter with no validation, so any field stays null, or 0 for the numeric ones, until it is set.
 * The list is stored and returned by reference rather than copied.
 */
package com.landemex.airtravel.model.air_travel;

import java.util.List;

public class ATProduceBean {

    /**
     * Held as a raw string; nothing in this class ties it to any entry in normal.
     */
    private String nearest;
    /**
     * Null until setNormal is called; changes a caller makes to the returned list are visible
     * through this bean.
     */
    private List<NormalBean> normal;

    public String getNearest() {
        return nearest;
    }

    public void setNearest(String nearest) {
        this.nearest = nearest;
    }

    public List<NormalBean> getNormal() {
        return normal;
    }

    public void setNormal(List<NormalBean> normal) {
        this.normal = normal;
    }

    /**
     * Static nested, so instances can be created without an enclosing ATProduceBean.
     */
    public static class NormalBean {

        private String id;
        private String name;
        private String brief;
        /**
         * Both prices are strings rather than numbers, so comparing or doing arithmetic on them
         * requires parsing first.
         */
        private String listPrice;
        private String originalPrice;
        /**
         * The numeric distance and the separate showDistance string are set independently, so they
         * can disagree if only one is set.
         */
        private double distance;
        private String showDistance;
        private String majorPhotoUrl;
        private String city;
        private String parentCity;
        /**
         * Primitive int, so an unset flight time reads as 0 rather than null.
         */
        private int flightTime;
        private String aircraftName;
        private String bizArea;

        public String getBizArea() {
            return bizArea;
        }

        public void setBizArea(String bizArea) {
            this.bizArea = bizArea;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getListPrice() {
            return listPrice;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getShowDistance() {
            return showDistance;
        }

        public void setShowDistance(String showDistance) {
            this.showDistance = showDistance;
        }

        public String getMajorPhotoUrl() {
            return majorPhotoUrl;
        }

        public void setMajorPhotoUrl(String majorPhotoUrl) {
            this.majorPhotoUrl = majorPhotoUrl;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getParentCity() {
            return parentCity;
        }

        public void setParentCity(String parentCity) {
            this.parentCity = parentCity;
        }

        public int getFlightTime() {
            return flightTime;
        }

        public void setFlightTime(int flightTime) {
            this.flightTime = flightTime;
        }

        public String getAircraftName() {
            return aircraftName;
        }

        public void setAircraftName(String aircraftName) {
            this.aircraftName = aircraftName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
