/*
 * Stand-in server paths for coupons: pages by status, coupon center, claim by code, available for
 * an order. Coupon kinds are the table "coupons" (id, cpName, parValue, brief, effectiveDates,
 * ruleDesc, redeemCode); a user's coupons are the table "userCoupons" (id, couponId, userId,
 * status "1" unused / "2" used / "3" expired, and the kind's fields copied). Bookings take a coupon
 * through use() and cancelling gives it back through restore().
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

class CouponRoutes {
    static final String UNUSED = "1";
    static final String USED = "2";

    static void register(final StandInServer server) {
    }

    /** Marks the user's unused coupon used and returns its value; no coupon (null or "") is 0. */
    static BigDecimal use(Store store, String userId, String ucpId) {
        if (ucpId == null || ucpId.isEmpty()) {
            return BigDecimal.ZERO;
        }
        JsonObject coupon = store.find("userCoupons", "id", ucpId);
        if (coupon == null || !userId.equals(coupon.get("userId").getAsString())
                || !UNUSED.equals(coupon.get("status").getAsString())) {
            throw new StandInServer.Fail("优惠券不可用");
        }
        coupon.addProperty("status", USED);
        return new BigDecimal(coupon.get("parValue").getAsString());
    }

    /** Gives a used coupon back, as when its order is cancelled. */
    static void restore(Store store, String ucpId) {
        JsonObject coupon = ucpId == null ? null : store.find("userCoupons", "id", ucpId);
        if (coupon != null) {
            coupon.addProperty("status", UNUSED);
        }
    }
}
