/*
 * Carries the price figures for an order change: an id of any type plus endorsePrice and
 * servicePrice as doubles. The prices start at 0.0 and are stored exactly as set, never summed or
 * rounded here.
 */
package com.landemex.airtravel.model.order;

public class OrderChangePrice {

    private Object id;
    private double endorsePrice;
    private double servicePrice;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public double getEndorsePrice() {
        return endorsePrice;
    }

    public void setEndorsePrice(double endorsePrice) {
        this.endorsePrice = endorsePrice;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }
}
