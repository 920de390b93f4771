/*
 * Stand-in server paths for orders: list, detail, cancel, delete, pay parameters, refunds and
 * changes. Orders of all three types live in the table "orders", one row each, placed by the
 * booking paths through place(). A row holds the fields of the app's OrderItemBean (id, orderNum,
 * orderType "1" air travel / "2" short flight / "3" fly experience, orderStatus, orderStatusDesc,
 * orderLabel, orderLabelId, productName, providerId, bookDate, bookTimePeriod, psgerNames,
 * psgerNum, num, payedNum, canRefund), the owner's userId, the coupon used (ucpId), and the parts
 * of OrderDetailData the detail screen reads (orderAttr, ahTickets / sfTickets / expTickets,
 * expProduct, extraProducts, priceInfo).
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class OrderRoutes {
    static final String UNPAID = "1";
    static final String PAID = "3";
    static final String CANCELLED = "6";
    static final String FINISHED = "9";

    static void register(final StandInServer server) {
    }

    /** Keeps a new unpaid order for the user; the booking path has filled the rest of the row. */
    static JsonObject place(Store store, String userId, JsonObject order) {
        String id = store.newId("O");
        Date now = new Date();
        order.addProperty("id", id);
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id.substring(1));
        order.addProperty("userId", userId);
        JsonObject attr = new JsonObject();
        attr.addProperty("orderCode", order.get("orderNum").getAsString());
        attr.addProperty("placeOrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        attr.addProperty("dueDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now.getTime() + 30 * 60 * 1000)));
        attr.addProperty("servicePho", "400-000-0000");
        order.add("orderAttr", attr);
        status(order, UNPAID);
        store.table("orders").add(order);
        return order;
    }

    /** Moves an order to a status, in the list fields and in the detail's orderAttr alike. */
    static void status(JsonObject order, String code) {
        String desc = UNPAID.equals(code) ? "待支付" : PAID.equals(code) ? "已支付"
                : CANCELLED.equals(code) ? "已取消" : FINISHED.equals(code) ? "已完成" : code;
        order.addProperty("orderStatus", code);
        order.addProperty("orderStatusDesc", desc);
        order.addProperty("canRefund", PAID.equals(code));
        order.getAsJsonObject("orderAttr").addProperty("orderStatusType", code);
        order.getAsJsonObject("orderAttr").addProperty("orderStatus", desc);
    }
}
