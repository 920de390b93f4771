/*
 * Stand-in server paths for coupons: pages by status, coupon center, claim by code, available for
 * an order. Coupon kinds are the table "coupons" (id, cpName, parValue, brief, effectiveDates,
 * ruleDesc, redeemCode, inCenter: offered in the coupon center); a user's coupons are the table "userCoupons" (id, couponId, userId,
 * status "1" unused / "2" used / "3" expired, and the kind's fields copied). Bookings take a coupon
 * through use() and cancelling gives it back through restore().
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class CouponRoutes {
    static final String UNUSED = "1";
    static final String USED = "2";
    static final String EXPIRED = "3";
    private static final String[] FIELDS = {"cpName", "parValue", "brief", "effectiveDates", "ruleDesc"};

    static void register(final StandInServer server) {
        final Store store = server.store;

        // One page of the user's coupons of a status, newest first: {__count, pageSize, results}.
        server.route("limit/coupon/pager", call -> {
            String status = call.need("status", "缺少状态");
            int skip = Integer.parseInt(call.get("$skip") == null ? "0" : call.get("$skip"));
            int top = Integer.parseInt(call.get("$top") == null ? "10" : call.get("$top"));
            if (top <= 0) {
                throw new StandInServer.Fail("每页条数不正确");
            }
            List<JsonObject> mine = mine(store, call.userId(), status);
            JsonObject page = new JsonObject();
            page.addProperty("__count", mine.size());
            page.addProperty("pageSize", top);
            page.add("results", StandInServer.array(mine.subList(Math.min(skip, mine.size()),
                    Math.min(skip + top, mine.size()))));
            return page;
        });
        // The center: kinds on offer and still valid, marked "1" when the user already holds one.
        server.route("limit/coupon/receivable/byUserId", call -> {
            String userId = call.userId();
            JsonArray list = new JsonArray();
            for (JsonObject kind : store.table("coupons")) {
                if (kind.has("inCenter") && kind.get("inCenter").getAsBoolean() && !expired(kind)) {
                    JsonObject row = kind.deepCopy();
                    row.remove("inCenter");
                    row.addProperty("receiveFlag", held(store, userId, kind) ? "1" : "0");
                    list.add(row);
                }
            }
            return list;
        });
        // Claims the kind with this code for the user; answers the coupons just given.
        server.route("limit/coupon/exchange", call -> {
            String code = call.need("redeemCode", "请输入优惠码").trim();
            String userId = call.userId();
            JsonObject kind = store.find("coupons", "redeemCode", code);
            if (kind == null || expired(kind)) {
                throw new StandInServer.Fail("优惠码无效");
            }
            if (held(store, userId, kind)) {
                throw new StandInServer.Fail("您已领取过该优惠券");
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", store.newId("UC"));
            coupon.addProperty("couponId", kind.get("id").getAsString());
            coupon.addProperty("userId", userId);
            coupon.addProperty("status", UNUSED);
            for (String field : FIELDS) {
                coupon.add(field, kind.get(field));
            }
            store.table("userCoupons").add(coupon);
            JsonArray given = new JsonArray();
            given.add(coupon);
            return given;
        });
        // The user's unused coupons a booking form offers.
        server.route("limit/coupon/effective", call -> StandInServer.array(mine(store, call.userId(), UNUSED)));
    }

    /** The user's coupons in a status, newest first; unused ones past their dates count as expired. */
    private static List<JsonObject> mine(Store store, String userId, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : store.all("userCoupons", "userId", userId)) {
            if (UNUSED.equals(coupon.get("status").getAsString()) && expired(coupon)) {
                coupon.addProperty("status", EXPIRED);
            }
            if (status.equals(coupon.get("status").getAsString())) {
                found.add(coupon);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static boolean held(Store store, String userId, JsonObject kind) {
        for (JsonObject coupon : store.all("userCoupons", "userId", userId)) {
            if (kind.get("id").getAsString().equals(coupon.get("couponId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** effectiveDates is "yyyy.MM.dd-yyyy.MM.dd"; past its last day the coupon has expired. */
    private static boolean expired(JsonObject coupon) {
        String dates = coupon.get("effectiveDates").getAsString();
        String last = dates.substring(dates.indexOf('-') + 1).trim();
        return last.compareTo(new SimpleDateFormat("yyyy.MM.dd").format(new Date())) < 0;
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
