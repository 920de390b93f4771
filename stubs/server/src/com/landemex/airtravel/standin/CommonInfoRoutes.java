/*
 * Stand-in server paths for addresses, invoice titles and invoices. Addresses are the table
 * "addresses" (fields of OftenAddressBean plus userId; postcode a number), titles the table
 * "invoiceTitles" (id, userId, titleName), invoices the table "invoices" (id, userId, serialNo,
 * createTime, a copy of the title and address as ReceiptDetailBean reads them, and orders: the
 * invoiced orders as ReceiptDetailBean.OrdersBean reads them). Invoiceable orders are the user's
 * finished rows of "orders" (OrderRoutes) not yet marked "invoiced"; an invoice marks them.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class CommonInfoRoutes {
    static void register(final StandInServer server) {
        final Store store = server.store;

        server.route("limit/address/find", call -> StandInServer.array(store.all("addresses", "userId", call.userId())));
        server.route("limit/address/add", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId("A"));
            row.addProperty("userId", call.userId());
            row.addProperty("createTime", now());
            fillAddress(call, row);
            store.table("addresses").add(row);
            return "";
        });
        server.route("limit/address/update", call -> {
            fillAddress(call, own(store, "addresses", call.need("id", "地址不存在"), call.userId(), "地址不存在"));
            return "";
        });
        server.route("limit/address/delete/batch", call -> deleteOwn(store, "addresses", call));

        server.route("limit/invoice/title/find", call -> StandInServer.array(store.all("invoiceTitles", "userId", call.userId())));
        server.route("limit/invoice/title/add", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId("T"));
            row.addProperty("userId", call.userId());
            row.addProperty("titleName", call.need("title", "请填写发票抬头"));
            store.table("invoiceTitles").add(row);
            return "";
        });
        server.route("limit/invoice/title/update", call -> {
            String title = call.need("title", "请填写发票抬头");
            own(store, "invoiceTitles", call.need("id", "发票抬头不存在"), call.userId(), "发票抬头不存在")
                    .addProperty("titleName", title);
            return "";
        });
        server.route("limit/invoice/title/delete/batch", call -> deleteOwn(store, "invoiceTitles", call));

        server.route("limit/invoice/can", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : store.all("orders", "userId", call.userId())) {
                if (invoiceable(order)) {
                    list.add(orderItem(order, true));
                }
            }
            return list;
        });
        server.route("limit/invoice/add", call -> {
            String userId = call.userId();
            JsonObject title = own(store, "invoiceTitles", call.need("invoiceTitleId", "请选择发票抬头"), userId, "发票抬头不存在");
            JsonObject address = own(store, "addresses", call.need("addressId", "请选择发票邮递地址"), userId, "地址不存在");
            List<JsonObject> orders = new ArrayList<>();
            String provider = null;
            for (String id : call.need("orderIds", "请选择发票订单").split(",")) {
                JsonObject order = own(store, "orders", id.trim(), userId, "订单不存在");
                if (!invoiceable(order)) {
                    throw new StandInServer.Fail("订单不可开票");
                }
                if (provider != null && !provider.equals(providerName(order))) {
                    throw new StandInServer.Fail("选中订单需为同一供应商");
                }
                provider = providerName(order);
                orders.add(order);
            }
            JsonObject invoice = new JsonObject();
            String id = store.newId("I");
            invoice.addProperty("id", id);
            invoice.addProperty("userId", userId);
            invoice.addProperty("serialNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id.substring(1));
            invoice.addProperty("createTime", now());
            invoice.addProperty("titleName", title.get("titleName").getAsString());
            for (String field : new String[]{"recipient", "phoneNo", "address", "postcode"}) {
                invoice.add(field, address.get(field));
            }
            JsonArray items = new JsonArray();
            for (JsonObject order : orders) {
                order.addProperty("invoiced", true);
                items.add(orderItem(order, false));
            }
            invoice.add("orders", items);
            store.table("invoices").add(invoice);
            return "";
        });
        server.route("limit/invoice/find", call -> StandInServer.array(store.all("invoices", "userId", call.userId())));
        server.route("limit/invoice/find/id", call -> own(store, "invoices", call.need("id", "发票不存在"), call.userId(), "发票不存在"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The row of the table with the id, if the user owns it; else the call fails with the text. */
    private static JsonObject own(Store store, String table, String id, String userId, String missing) {
        JsonObject row = store.find(table, "id", id);
        if (row == null || !userId.equals(row.get("userId").getAsString())) {
            throw new StandInServer.Fail(missing);
        }
        return row;
    }

    private static String deleteOwn(Store store, String table, StandInServer.Call call) {
        List<String> ids = Arrays.asList(call.need("ids", "请选择要删除的项").split(","));
        String userId = call.userId();
        store.table(table).removeIf(r -> ids.contains(r.get("id").getAsString())
                && userId.equals(r.get("userId").getAsString()));
        return "";
    }

    private static void fillAddress(StandInServer.Call call, JsonObject row) {
        row.addProperty("recipient", call.need("recipient", "请完善信息"));
        row.addProperty("phoneNo", call.need("phoneNo", "请完善信息"));
        row.addProperty("address", call.need("address", "请完善信息"));
        String postcode = call.need("postcode", "请完善信息");
        if (!postcode.matches("[0-9]{6}")) {
            throw new StandInServer.Fail("邮编格式不正确");
        }
        row.addProperty("postcode", Integer.parseInt(postcode));
    }

    private static boolean invoiceable(JsonObject order) {
        return OrderRoutes.FINISHED.equals(order.get("orderStatus").getAsString())
                && !(order.has("invoiced") && order.get("invoiced").getAsBoolean());
    }

    private static String providerName(JsonObject order) {
        return order.has("providerName") ? order.get("providerName").getAsString() : order.get("providerId").getAsString();
    }

    /** An order as ReceiptOrderBean (withProvider) or ReceiptDetailBean.OrdersBean reads it. */
    private static JsonObject orderItem(JsonObject order, boolean withProvider) {
        JsonObject item = new JsonObject();
        item.add("id", order.get("id"));
        item.add("orderNum", order.get("orderNum"));
        item.add("orderType", order.get("orderType"));
        item.add("orderLabel", order.get("orderLabel"));
        item.addProperty("payTime", order.has("payTime") ? order.get("payTime").getAsString()
                : order.getAsJsonObject("orderAttr").get("placeOrderTime").getAsString());
        if (withProvider) {
            item.addProperty("providerName", providerName(order));
        }
        return item;
    }
}
