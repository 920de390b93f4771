/*
 * Stand-in server paths for fly experience: list, product, product page, order submit. Products
 * are the table "fexpProducts" (id, productName, brief, majorPhotoUrl, flightTime, listPrice,
 * originalPrice, lat, lng). An order is a type-3 row of "orders" (OrderRoutes.place) holding one
 * expTickets entry per ticket bought and the product as expProduct.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

class FlyExperienceRoutes {
    static void register(final StandInServer server) {
        final Store store = server.store;

        // The products; with a position (not 0,0) each row shows its distance, nearest first.
        server.route("service-outside-fexp/product/fexp", call -> {
            final double lat = number(call.get("latitude"));
            final double lng = number(call.get("longitude"));
            JsonArray list = new JsonArray();
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject product : store.table("fexpProducts")) {
                JsonObject row = product.deepCopy();
                String show = "";
                if (lat != 0 || lng != 0) {
                    double km = distance(lat, lng, product.get("lat").getAsDouble(), product.get("lng").getAsDouble());
                    row.addProperty("distance", km);
                    show = String.format(java.util.Locale.US, "%.1fkm", km);
                }
                row.addProperty("distanceShow", show);
                rows.add(row);
            }
            if (lat != 0 || lng != 0) {
                rows.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            }
            for (JsonObject row : rows) {
                list.add(row);
            }
            return list;
        });
        server.route("service-outside-fexp/product/fexp/id", call -> {
            JsonObject row = product(store, call.need("id", "产品不存在")).deepCopy();
            row.add("name", row.get("productName"));
            return row;
        });
        // The product's page the detail screen shows.
        server.route("service-outside-fexp/product/fexp/page", call -> {
            JsonObject p = product(store, call.need("id", "产品不存在"));
            return new StandInServer.Html("<html><head><meta charset=\"utf-8\"><title>" + p.get("productName").getAsString()
                    + "</title></head><body><h1>" + p.get("productName").getAsString() + "</h1><p>"
                    + p.get("brief").getAsString() + "</p><p>飞行时长 " + p.get("flightTime").getAsString()
                    + " 分钟</p><p>￥" + p.get("listPrice").getAsString() + "</p></body></html>");
        });
        // Prices the order from the product and the coupon, and keeps it unpaid; answers its id.
        server.route("limit/order/fexp/submit", call -> {
            String userId = call.userId();
            JsonObject p = product(store, call.need("prodId", "产品不存在"));
            String phone = call.need("phoneNo", "请填写联系手机");
            int num = Integer.parseInt(call.need("num", "请选择份数"));
            if (num < 1) {
                throw new StandInServer.Fail("请选择份数");
            }
            BigDecimal unit = new BigDecimal(p.get("listPrice").getAsString());
            if (unit.compareTo(new BigDecimal(call.need("price", "价格已变动"))) != 0) {
                throw new StandInServer.Fail("价格已变动，请重新下单");
            }
            BigDecimal original = unit.multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP);
            String ucpId = call.get("ucpId");
            BigDecimal discount = CouponRoutes.use(store, userId, ucpId).setScale(2, RoundingMode.HALF_UP);
            BigDecimal total = discount.compareTo(original) >= 0 ? new BigDecimal("0.01") : original.subtract(discount);

            JsonObject order = new JsonObject();
            order.addProperty("orderType", "3");
            order.addProperty("orderLabel", p.get("productName").getAsString());
            order.addProperty("orderLabelId", p.get("id").getAsString());
            order.addProperty("productName", p.get("productName").getAsString());
            order.addProperty("num", num);
            order.addProperty("psgerNum", 0);
            order.addProperty("psgerNames", "");
            order.addProperty("payedNum", total.toPlainString());
            order.addProperty("phoneNo", phone);
            order.addProperty("ucpId", ucpId == null ? "" : ucpId);
            JsonArray tickets = new JsonArray();
            for (int i = 0; i < num; i++) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("id", store.newId("T"));
                ticket.addProperty("productId", p.get("id").getAsString());
                ticket.addProperty("ticketCode", "");
                ticket.addProperty("ticketStatusType", "1");
                ticket.addProperty("ticketStatus", "待支付");
                tickets.add(ticket);
            }
            order.add("expTickets", tickets);
            order.add("ahTickets", new JsonArray());
            order.add("sfTickets", new JsonArray());
            JsonObject expProduct = new JsonObject();
            for (String field : new String[]{"majorPhotoUrl", "productName", "brief", "flightTime"}) {
                expProduct.add(field, p.get(field));
            }
            order.add("expProduct", expProduct);
            order.add("extraProducts", new JsonArray());
            JsonObject price = new JsonObject();
            price.addProperty("orderOriginalPrice", original.toPlainString());
            price.addProperty("orderDiscountPrice", discount.toPlainString());
            price.addProperty("orderTotalPrice", total.toPlainString());
            JsonObject sub = new JsonObject();
            sub.addProperty("productTypeName", p.get("productName").getAsString());
            sub.addProperty("payedPrice", unit.setScale(2, RoundingMode.HALF_UP).toPlainString());
            sub.addProperty("num", num);
            JsonArray subs = new JsonArray();
            subs.add(sub);
            price.add("subPriceInfos", subs);
            order.add("priceInfo", price);
            return OrderRoutes.place(store, userId, order).get("id").getAsString();
        });
    }

    private static JsonObject product(Store store, String id) {
        JsonObject p = store.find("fexpProducts", "id", id);
        if (p == null) {
            throw new StandInServer.Fail("产品不存在");
        }
        return p;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
