/*
 * Stand-in server paths for coupons: pages by status, coupon center, claim by code, available for an order.
 */
package com.landemex.airtravel.standin;

class CouponRoutes {
    static void register(final StandInServer server) {
    }
}
