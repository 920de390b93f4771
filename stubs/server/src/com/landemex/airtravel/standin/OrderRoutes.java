/*
 * Stand-in server paths for orders: list, detail, cancel, delete, pay parameters, refunds and
 * changes. Orders of all three types live in the table "orders", one row each, placed by the
 * booking paths through place(). A row holds the fields of the app's OrderItemBean (id, orderNum,
 * orderType "1" air travel / "2" short flight / "3" fly experience, orderStatus, orderStatusDesc,
 * orderLabel, orderLabelId, productName, providerId, bookDate, bookTimePeriod, psgerNames,
 * psgerNum, num, payedNum, canRefund), the owner's userId, the coupon used (ucpId), and the parts
 * of OrderDetailData the detail screen reads (orderAttr, ahTickets / sfTickets / expTickets,
 * expProduct, extraProducts, priceInfo). place() gives every ticket an id (ticket ids are what
 * refunds and changes name); a ticket may carry its own payedPrice, else the order's payedNum is
 * shared out evenly. Tickets start with ticketStatusType "1" (no ticket yet); status(row, PAID)
 * issues them ("2", with a ticket code). Refund applications are the table "refunds" (fields of
 * RefundItemBean plus userId; approveStatus "2" waits for the user's confirmation, "4" after it),
 * changes the table "endorses" (applied at once when nothing is due; else it waits for payment). The
 * refundable/changeable tickets path takes orderId and type ("endorse" or "refund", the key the
 * app's OrderChangePresenter sends). A cancel gives back the coupon and the seats, where the booking
 * took them (see restoreStock; a booked row keeps its slot as bookTimeId).
 * Rules: a refund costs no fee 24 hours or more before take-off, 20% of the ticket's price from 24
 * to 2 hours before, and is refused later; a change costs no fee 24 hours or more before take-off,
 * 10% from 24 to 2 hours before, is refused later, and adds the rise of the new product's price.
 * A changed ticket can't be refunded or changed again. Fly-experience ticket codes have no
 * take-off time and refund in full.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class OrderRoutes {
    static final String UNPAID = "1";
    public static final String PAID = "3";
    static final String FAILED = "6";
    static final String CANCELLED = "8";
    static final String FINISHED = "9";
    static final String[] TICKETS = {"ahTickets", "sfTickets", "expTickets"};
    private static final long HOUR = 3600 * 1000L;

    static void register(final StandInServer server) {
        final Store store = server.store;

        // The service phone the order screens show; the table "servicePhone" holds its one row.
        server.route("common/service/phone", call -> str(store.table("servicePhone").get(0), "phone"));
        server.route("limit/order/list/params", call -> {
            String status = call.get("orderStatus") == null ? "0" : call.get("orderStatus");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : store.all("orders", "userId", call.userId())) {
                if (!order.has("deleted") && ("0".equals(status) || status.equals(order.get("orderStatus").getAsString()))) {
                    found.add(order);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> o.getAsJsonObject("orderAttr").get("placeOrderTime").getAsString()).reversed());
            int skip = call.get("$skip") == null ? 0 : Integer.parseInt(call.get("$skip"));
            int top = call.get("$top") == null ? found.size() : Integer.parseInt(call.get("$top"));
            return StandInServer.array(found.subList(Math.min(skip, found.size()), Math.min(skip + top, found.size())));
        });
        StandInServer.Route detail = call -> {
            JsonObject order = own(store, call, call.need("orderId", "订单不存在"));
            if (!order.has("extraProducts")) {
                order.add("extraProducts", new JsonArray());
            }
            return order;
        };
        server.route("limit/order/detail", detail);
        server.route("limit/order/detail/price", detail);
        server.route("limit/order/cancel", call -> {
            JsonObject order = own(store, call, call.get("orderId"));
            if (!UNPAID.equals(order.get("orderStatus").getAsString())) {
                throw new StandInServer.Fail("订单状态已变更，不能取消");
            }
            status(order, CANCELLED);
            for (JsonObject ticket : tickets(order)) {
                ticketStatus(ticket, "8", "已取消");
            }
            restoreStock(store, order);
            CouponRoutes.restore(store, order.has("ucpId") && !order.get("ucpId").isJsonNull() ? order.get("ucpId").getAsString() : null);
            return "";
        });
        server.route("limit/order/del", call -> {
            JsonObject order = own(store, call, call.get("orderId"));
            if (!Arrays.asList(FAILED, CANCELLED, FINISHED).contains(order.get("orderStatus").getAsString())) {
                throw new StandInServer.Fail("该订单不能删除");
            }
            order.addProperty("deleted", true);
            return "";
        });

        server.route("limit/order/launchPay", call -> weixinParams(store, toPay(store, call).get("orderNum").getAsString(), toPay(store, call).get("payedNum").getAsString()));
        server.route("limit/order/ali/pay/sign", call -> aliOrder(toPay(store, call).get("orderNum").getAsString(), toPay(store, call).get("payedNum").getAsString()));
        server.route("limit/order/launchPay/endorse", call -> weixinParams(store, endorseToPay(store, call).get("id").getAsString(), endorseToPay(store, call).get("amount").getAsString()));
        server.route("limit/order/ali/pay/sign/endorse", call -> aliOrder(endorseToPay(store, call).get("id").getAsString(), endorseToPay(store, call).get("amount").getAsString()));

        // The tickets of a paid order that can still be refunded or changed: issued and never changed.
        server.route("limit/order/ticket/endorse/can", call -> {
            JsonObject order = own(store, call, call.need("orderId", "订单不存在"));
            JsonArray list = new JsonArray();
            if (PAID.equals(order.get("orderStatus").getAsString())) {
                for (JsonObject ticket : tickets(order)) {
                    if ("2".equals(str(ticket, "ticketStatusType")) && changes(ticket) == 0) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", str(ticket, "id"));
                        item.addProperty("name", str(ticket, "passenger"));
                        item.addProperty("ticketTypeDesc", str(ticket, "ticketType"));
                        item.addProperty("idCard", str(ticket, "cardId"));
                        item.addProperty("ticket", str(ticket, "ticketCode"));
                        list.add(item);
                    }
                }
            }
            return list;
        });
        server.route("limit/order/ticket/appRefund/amountInfo", call -> {
            BigDecimal payed = BigDecimal.ZERO;
            BigDecimal refund = BigDecimal.ZERO;
            for (JsonObject ticket : refundable(store, call)) {
                BigDecimal price = price(findOrder(store, str(ticket, "id")), ticket);
                payed = payed.add(price);
                refund = refund.add(price.subtract(refundFee(ticket, price)));
            }
            JsonObject quote = new JsonObject();
            quote.addProperty("payedPrice", payed.setScale(2, RoundingMode.HALF_UP).toPlainString());
            quote.addProperty("refundPrice", refund.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return quote;
        });
        server.route("limit/order/ticket/refund", call -> {
            List<JsonObject> chosen = refundable(store, call);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject ticket : chosen) {
                BigDecimal price = price(findOrder(store, str(ticket, "id")), ticket);
                total = total.add(price.subtract(refundFee(ticket, price)));
            }
            String amount = call.need("refundAmount", "请重新获取退款金额");
            if (new BigDecimal(amount).compareTo(total) != 0) {
                throw new StandInServer.Fail("退款金额已变化，请重新选择");
            }
            for (JsonObject ticket : chosen) {
                JsonObject order = findOrder(store, str(ticket, "id"));
                BigDecimal price = price(order, ticket);
                ticketStatus(ticket, "3", "退票中");
                JsonObject refund = new JsonObject();
                refund.addProperty("id", store.newId("R"));
                refund.addProperty("userId", call.userId());
                refund.addProperty("ticketId", str(ticket, "id"));
                refund.addProperty("orderType", str(order, "orderType"));
                refund.addProperty("orderLabel", str(order, "orderLabel"));
                refund.addProperty("orderNum", str(order, "orderNum"));
                refund.addProperty("serialNo", "TK" + refund.get("id").getAsString().substring(1));
                refund.addProperty("name", "3".equals(str(order, "orderType")) ? str(ticket, "ticketCode") : str(ticket, "passenger"));
                JsonObject user = store.user(call.userId());
                refund.addProperty("phoneNum", user == null ? "" : str(user, "phoneNum"));
                refund.addProperty("approveStatus", "2");
                refund.addProperty("approveStatusDesc", "待确认");
                refund.addProperty("refundPrice", price.subtract(refundFee(ticket, price)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                store.table("refunds").add(refund);
                canRefund(order);
            }
            return "";
        });
        server.route("limit/order/refund/apply/by/userId", call -> {
            List<JsonObject> mine = new ArrayList<>(store.all("refunds", "userId", call.userId()));
            java.util.Collections.reverse(mine);
            return StandInServer.array(mine);
        });
        server.route("limit/order/ticket/refund/confirm", call -> {
            JsonObject refund = store.find("refunds", "id", call.need("id", "退款申请不存在"));
            if (refund == null || !call.userId().equals(str(refund, "userId")) || !"2".equals(str(refund, "approveStatus"))) {
                throw new StandInServer.Fail("该退款申请不能确认");
            }
            refund.addProperty("approveStatus", "4");
            refund.addProperty("approveStatusDesc", "审批中");
            return "ok";
        });

        server.route("product/ticket/endorse/verify/airhop", call -> {
            if (store.find("atProducts", "id", call.need("productId", "产品不存在")) == null) {
                throw new StandInServer.Fail("该产品已下架，不能改签");
            }
            return "";
        });
        server.route("limit/order/ticket/endorse/detail", call -> {
            JsonObject ticket = changeable(store, call);
            JsonObject quote = new JsonObject();
            quote.addProperty("endorsePrice", rise(store, call, ticket).doubleValue());
            quote.addProperty("servicePrice", changeFee(store, ticket).doubleValue());
            return quote;
        });
        server.route("limit/order/ticket/endorse", call -> {
            JsonObject ticket = changeable(store, call);
            BigDecimal amount = rise(store, call, ticket).add(changeFee(store, ticket));
            JsonObject endorse = new JsonObject();
            endorse.addProperty("id", store.newId("E"));
            endorse.addProperty("userId", call.userId());
            endorse.addProperty("ticketId", str(ticket, "id"));
            endorse.addProperty("bookDate", call.need("bookDate", "请选择日期"));
            endorse.addProperty("bookTimeId", call.need("bookTimeId", "请选择时间"));
            endorse.addProperty("destProductId", call.need("destProductId", "请选择产品"));
            endorse.addProperty("amount", amount.toPlainString());
            endorse.addProperty("paid", false);
            store.table("endorses").add(endorse);
            if (amount.signum() == 0) {
                endorse(store, endorse);
            }
            JsonObject result = new JsonObject();
            result.addProperty("endorseId", endorse.get("id").getAsString());
            result.addProperty("needPay", amount.signum() > 0);
            return result;
        });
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
        for (JsonObject ticket : tickets(order)) {
            if (!ticket.has("id")) {
                ticket.addProperty("id", store.newId("T"));
            }
            ticketStatus(ticket, "1", "待出票");
        }
        status(order, UNPAID);
        store.table("orders").add(order);
        return order;
    }

    /**
     * Moves an order to a status, in the list fields and in the detail's orderAttr alike; paying
     * issues the tickets not yet issued.
     */
    public static void status(JsonObject order, String code) {
        String desc = UNPAID.equals(code) ? "待支付" : PAID.equals(code) ? "已支付"
                : CANCELLED.equals(code) ? "已取消" : FAILED.equals(code) ? "出票失败" : FINISHED.equals(code) ? "已完成" : code;
        order.addProperty("orderStatus", code);
        order.addProperty("orderStatusDesc", desc);
        order.getAsJsonObject("orderAttr").addProperty("orderStatusType", code);
        order.getAsJsonObject("orderAttr").addProperty("orderStatus", desc);
        if (PAID.equals(code)) {
            for (JsonObject ticket : tickets(order)) {
                if ("1".equals(str(ticket, "ticketStatusType"))) {
                    ticketStatus(ticket, "2", "已出票");
                    ticket.addProperty("ticketCode", "TC" + str(ticket, "id").replaceAll("\\D", "") + str(order, "orderNum").substring(8, 14));
                }
            }
        }
        canRefund(order);
    }

    /** A paid order offers refund (and change) while one of its tickets is issued and unchanged. */
    private static void canRefund(JsonObject order) {
        boolean can = false;
        for (JsonObject ticket : tickets(order)) {
            can |= "2".equals(str(ticket, "ticketStatusType")) && changes(ticket) == 0;
        }
        order.addProperty("canRefund", PAID.equals(str(order, "orderStatus")) && can);
    }

    static List<JsonObject> tickets(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (String kind : TICKETS) {
            if (order.has(kind) && order.get(kind).isJsonArray()) {
                for (JsonElement e : order.getAsJsonArray(kind)) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static void ticketStatus(JsonObject ticket, String type, String desc) {
        ticket.addProperty("ticketStatusType", type);
        ticket.addProperty("ticketStatus", desc);
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static int changes(JsonObject ticket) {
        return ticket.has("changeNum") ? ticket.get("changeNum").getAsInt() : 0;
    }

    /** The signed-in user's order, or a failure. */
    private static JsonObject own(Store store, StandInServer.Call call, String orderId) {
        JsonObject order = orderId == null ? null : store.find("orders", "id", orderId);
        if (order == null || order.has("deleted") || !call.userId().equals(str(order, "userId"))) {
            throw new StandInServer.Fail("订单不存在");
        }
        return order;
    }

    private static JsonObject findOrder(Store store, String ticketId) {
        for (JsonObject order : store.table("orders")) {
            for (JsonObject ticket : tickets(order)) {
                if (ticketId.equals(str(ticket, "id"))) {
                    return order;
                }
            }
        }
        return null;
    }

    /** A ticket of one of the signed-in user's paid orders, or a failure. */
    private static JsonObject ownTicket(Store store, StandInServer.Call call, String ticketId) {
        JsonObject order = findOrder(store, ticketId);
        if (order == null || !call.userId().equals(str(order, "userId")) || !PAID.equals(str(order, "orderStatus"))) {
            throw new StandInServer.Fail("机票不存在");
        }
        for (JsonObject ticket : tickets(order)) {
            if (ticketId.equals(str(ticket, "id"))) {
                return ticket;
            }
        }
        throw new StandInServer.Fail("机票不存在");
    }

    /** The ticket's own payedPrice, else the order's paid amount shared evenly. */
    private static BigDecimal price(JsonObject order, JsonObject ticket) {
        if (ticket.has("payedPrice")) {
            return new BigDecimal(str(ticket, "payedPrice"));
        }
        return new BigDecimal(str(order, "payedNum")).divide(new BigDecimal(tickets(order).size()), 2, RoundingMode.HALF_UP);
    }

    /** Hours from now to the ticket's take-off; a ticket with no flight date is far off. */
    private static double hoursLeft(JsonObject ticket) {
        if (str(ticket, "flyDate").isEmpty()) {
            return Double.MAX_VALUE;
        }
        try {
            String time = str(ticket, "startFlyTime").isEmpty() ? "00:00" : str(ticket, "startFlyTime");
            Date takeOff = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(ticket, "flyDate") + " " + time);
            return (takeOff.getTime() - System.currentTimeMillis()) / (double) HOUR;
        } catch (ParseException e) {
            throw new StandInServer.Fail("航班时间有误");
        }
    }

    static BigDecimal refundFee(JsonObject ticket, BigDecimal price) {
        double hours = hoursLeft(ticket);
        if (hours < 2) {
            throw new StandInServer.Fail("起飞前2小时内不能退票");
        }
        return hours >= 24 ? BigDecimal.ZERO : price.multiply(new BigDecimal("0.2")).setScale(2, RoundingMode.HALF_UP);
    }

    private static List<JsonObject> refundable(Store store, StandInServer.Call call) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : call.need("ticketIdSpliceStr", "请选择要退的票").split(",")) {
            JsonObject ticket = ownTicket(store, call, id);
            if (!"2".equals(str(ticket, "ticketStatusType")) || changes(ticket) > 0) {
                throw new StandInServer.Fail("该票不能退");
            }
            chosen.add(ticket);
        }
        return chosen;
    }

    private static JsonObject changeable(Store store, StandInServer.Call call) {
        JsonObject ticket = ownTicket(store, call, call.need("ticketId", "请选择乘机人"));
        if (!"2".equals(str(ticket, "ticketStatusType")) || changes(ticket) > 0) {
            throw new StandInServer.Fail("该票不能改签");
        }
        return ticket;
    }

    static BigDecimal changeFee(Store store, JsonObject ticket) {
        double hours = hoursLeft(ticket);
        if (hours < 2) {
            throw new StandInServer.Fail("起飞前2小时内不能改签");
        }
        return hours >= 24 ? BigDecimal.ZERO
                : price(findOrder(store, str(ticket, "id")), ticket).multiply(new BigDecimal("0.1")).setScale(2, RoundingMode.HALF_UP);
    }

    /** How much dearer the new product is than what the ticket cost; never below nothing. */
    private static BigDecimal rise(Store store, StandInServer.Call call, JsonObject ticket) {
        JsonObject product = destination(store, call.need("destProductId", "请选择产品"));
        BigDecimal paid = price(findOrder(store, str(ticket, "id")), ticket);
        BigDecimal rise = new BigDecimal(str(product, "listPrice")).subtract(paid);
        return rise.signum() > 0 ? rise.setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
    }

    private static JsonObject destination(Store store, String productId) {
        JsonObject product = store.find("atProducts", "id", productId);
        if (product == null) {
            product = store.find("sfFlights", "id", productId);
        }
        if (product == null) {
            throw new StandInServer.Fail("改签的产品不存在");
        }
        return product;
    }
    /** The signed-in user's unpaid order named by orderId, to pay. */
    private static JsonObject toPay(Store store, StandInServer.Call call) {
        JsonObject order = own(store, call, call.need("orderId", "订单不存在"));
        if (!UNPAID.equals(str(order, "orderStatus"))) {
            throw new StandInServer.Fail("订单状态已变更，不能支付");
        }
        return order;
    }

    private static JsonObject endorseToPay(Store store, StandInServer.Call call) {
        JsonObject endorse = store.find("endorses", "id", call.need("endorseId", "改签单不存在"));
        if (endorse == null || !call.userId().equals(str(endorse, "userId")) || endorse.get("paid").getAsBoolean()) {
            throw new StandInServer.Fail("改签单不能支付");
        }
        return endorse;
    }

    /** WeChat APP-pay parameters for a payment (trade number, amount), signed with the stand-in's key. */
    private static JsonObject weixinParams(Store store, String tradeNo, String amount) {
        JsonObject params = new JsonObject();
        params.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        params.addProperty("partnerid", "1900000109");
        params.addProperty("prepayid", "wx" + tradeNo + store.newId(""));
        params.addProperty("package", "Sign=WXPay");
        params.addProperty("noncestr", StandInServer.md5(tradeNo + System.nanoTime()).substring(0, 16));
        params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.addProperty("sign", StandInServer.md5("appid=" + params.get("appid").getAsString() + "&noncestr="
                + params.get("noncestr").getAsString() + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                + params.get("prepayid").getAsString() + "&timestamp=" + params.get("timestamp").getAsString()
                + "&total_fee=" + amount));
        return params;
    }

    /** The signed Alipay order string for a payment (trade number, amount). */
    private static String aliOrder(String tradeNo, String amount) {
        String content = "app_id=2016000000000000&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                + new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString() + "\",\"subject\":\"AirTravel\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2";
        return content + "&sign=" + StandInServer.md5(content);
    }

    /** Moves the ticket of a change to its new date, slot and product. */
    static void endorse(Store store, JsonObject endorse) {
        JsonObject order = findOrder(store, str(endorse, "ticketId"));
        JsonObject product = destination(store, str(endorse, "destProductId"));
        for (JsonObject ticket : tickets(order)) {
            if (str(endorse, "ticketId").equals(str(ticket, "id"))) {
                ticket.addProperty("flyDate", str(endorse, "bookDate"));
                ticket.addProperty("productId", str(endorse, "destProductId"));
                ticket.addProperty("changeNum", changes(ticket) + 1);
                JsonObject slot = slot(product, str(endorse, "bookTimeId"));
                ticket.addProperty("startFlyTime", slot != null ? str(slot, "startTime") : str(product, "departureTime"));
                ticket.addProperty("endFlyTime", slot != null ? str(slot, "endTime") : str(product, "arrivalTime"));
                order.addProperty("bookDate", str(endorse, "bookDate"));
                order.addProperty("bookTimePeriod", str(ticket, "startFlyTime") + "-" + str(ticket, "endFlyTime"));
            }
        }
        endorse.addProperty("paid", true);
        canRefund(order);
    }

    /** The time slot of a product by id, wherever the product row lists its slots. */
    private static JsonObject slot(JsonObject product, String slotId) {
        for (String field : product.keySet()) {
            if (product.get(field).isJsonArray()) {
                for (JsonElement e : product.getAsJsonArray(field)) {
                    if (e.isJsonObject() && slotId.equals(str(e.getAsJsonObject(), "id")) && e.getAsJsonObject().has("startTime")) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives a cancelled order's seats back where its booking took them: an air-travel slot's stock of
     * the date (AirTravelRoutes), a short flight's seats sold that day (ShortFlightRoutes); fly
     * experience keeps no stock.
     */
    private static void restoreStock(Store store, JsonObject order) {
        if ("3".equals(str(order, "orderType"))) {
            return;
        }
        int seats = order.has("psgerNum") ? order.get("psgerNum").getAsInt() : 0;
        String date = str(order, "bookDate");
        for (JsonObject product : store.all("1".equals(str(order, "orderType")) ? "atProducts" : "sfFlights", "id", str(order, "orderLabelId"))) {
            if ("2".equals(str(order, "orderType")) && str(product, "bookTimeId").equals(str(order, "bookTimeId"))
                    && product.has("sold") && product.getAsJsonObject("sold").has(date)) {
                JsonObject sold = product.getAsJsonObject("sold");
                sold.addProperty(date, sold.get(date).getAsInt() - seats);
            }
            JsonObject slot = "1".equals(str(order, "orderType")) ? slot(product, str(order, "bookTimeId")) : null;
            for (JsonElement e : slot != null && slot.has("stockDetails") ? slot.getAsJsonArray("stockDetails") : new JsonArray()) {
                if (date.equals(str(e.getAsJsonObject(), "bookDate"))) {
                    e.getAsJsonObject().addProperty("stocks", String.valueOf(e.getAsJsonObject().get("stocks").getAsInt() + seats));
                }
            }
        }
    }
}
