/*
 * Stand-in server paths for short flights: cities, default route, banner, flights by route and date,
 * order init and submit, and the user's contacts (passengers), which common information shares.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class ShortFlightRoutes {
    static void register(final StandInServer server) {
        final Store store = server.store;

        server.route("limit/contacts/list", call -> StandInServer.array(store.all("contacts", "userId", call.userId())));
        // A body with an id edits that contact, one without adds a new one.
        server.route("limit/contacts/submit", call -> {
            String name = call.need("name", "姓名不能为空");
            String idCard = call.need("idCard", "证件号不能为空");
            JsonObject contact;
            if (call.get("id") != null) {
                contact = store.find("contacts", "id", call.get("id"));
                if (contact == null || !call.userId().equals(contact.get("userId").getAsString())) {
                    throw new StandInServer.Fail("乘机人不存在");
                }
            } else {
                contact = new JsonObject();
                contact.addProperty("id", store.newId("C"));
                contact.addProperty("userId", call.userId());
                store.table("contacts").add(contact);
            }
            String personType = "2".equals(call.get("personType")) ? "2" : "1";
            String idCardType = "3".equals(call.get("idCardType")) ? "3" : "1";
            contact.addProperty("name", name);
            contact.addProperty("personType", personType);
            contact.addProperty("personTypeDesc", "1".equals(personType) ? "成人" : "儿童");
            contact.addProperty("idCardType", idCardType);
            contact.addProperty("idCardTypeDesc", "1".equals(idCardType) ? "身份证" : "护照");
            contact.addProperty("idCard", idCard);
            contact.addProperty("phoneNum", call.get("phoneNum") == null ? "" : call.get("phoneNum"));
            contact.addProperty("weight", Integer.parseInt(call.get("weight") == null ? "0" : call.get("weight")));
            return "";
        });
        server.route("limit/contacts/delete/batch", call -> {
            List<String> ids = Arrays.asList(call.need("ids", "请选择乘机人").split(","));
            String userId = call.userId();
            store.table("contacts").removeIf(c -> ids.contains(c.get("id").getAsString())
                    && userId.equals(c.get("userId").getAsString()));
            return "";
        });

        // Short flights: the table "sfFlights" holds one row per daily slot of a product (id,
        // bookTimeId, the fields CheckShortAirBean reads, the route's startAddress/endAddress, the
        // prices priceAdult/priceChild, skuId, insureExtras/otherExtras, stocks per day and the
        // seats sold per date in "sold"). Banners are the table "sfBanners".
        final String sf = "service-outside-sflight/";
        server.route(sf + "city/select", call -> {
            String end = "end".equals(call.get("pstType")) ? call.need("start", "请选择出发城市") : null;
            List<String> names = new ArrayList<>();
            for (JsonObject f : store.table("sfFlights")) {
                String name = f.get(end == null ? "startAddress" : "endAddress").getAsString();
                if ((end == null || end.equals(f.get("startAddress").getAsString())) && !names.contains(name)) {
                    names.add(name);
                }
            }
            JsonArray cities = new JsonArray();
            for (String name : names) {
                JsonObject city = new JsonObject();
                city.addProperty("nodeName", name);
                cities.add(city);
            }
            return cities;
        });
        // The default route is the one with the most daily slots, the first such in the table.
        server.route(sf + "common/city/default", call -> {
            JsonObject best = null;
            int most = 0;
            for (JsonObject f : store.table("sfFlights")) {
                int n = 0;
                for (JsonObject g : store.table("sfFlights")) {
                    n += route(g).equals(route(f)) ? 1 : 0;
                }
                if (n > most) {
                    most = n;
                    best = f;
                }
            }
            JsonObject city = new JsonObject();
            if (best != null) {
                city.addProperty("start", best.get("startAddress").getAsString());
                city.addProperty("end", best.get("endAddress").getAsString());
            }
            return city;
        });
        server.route(sf + "advertisinglist", call -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : store.table("sfBanners")) {
                if (ad.get("isEnable").getAsBoolean()) {
                    ads.add(ad);
                }
            }
            ads.sort(Comparator.comparingInt(ad -> ad.get("sortOrder").getAsInt()));
            return StandInServer.array(ads);
        });
        // The route's flights of a date; a change (sf/find/params/provider) keeps those of the order's provider.
        StandInServer.Route find = call -> {
            String start = call.need("start", "请选择出发城市");
            String end = call.need("end", "请选择到达城市");
            String date = day(call.need("date", "请选择日期"));
            String provider = call.get("providerId");
            List<JsonObject> flights = new ArrayList<>();
            for (JsonObject f : store.table("sfFlights")) {
                if (start.equals(f.get("startAddress").getAsString()) && end.equals(f.get("endAddress").getAsString())
                        && (provider == null || provider.equals(f.get("providerId").getAsString()))) {
                    JsonObject row = f.deepCopy();
                    int left = left(f, date);
                    row.addProperty("stocks", left);
                    row.addProperty("canBuy", left > 0 && departs(f, date).after(new Date()));
                    row.remove("sold");
                    flights.add(row);
                }
            }
            flights.sort(Comparator.comparing(f -> f.get("departureTime").getAsString()));
            return StandInServer.array(flights);
        };
        server.route(sf + "find/params", find);
        server.route("sf/find/params/provider", find);
        // The page a flight row's 机型详情 opens: the aircraft of the flights that carry the id.
        server.route("aircraft/*", call -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject f : store.all("sfFlights", "aircraftId", call.path.substring("aircraft/".length()))) {
                names.add(f.get("aircraftName").getAsString());
            }
            return AirTravelRoutes.notice("机型详情", String.join("、", names));
        });
        server.route(sf + "limit/order/place/sf", call -> {
            JsonObject f = flight(store, call.get("productId"), call.get("bookTimeId"));
            JsonObject init = new JsonObject();
            for (String key : new String[]{"provName", "aircraftName", "flightTime", "startAirportName",
                    "endAirportName", "startAddress", "endAddress", "skuId", "insureExtras", "otherExtras"}) {
                init.add(key, f.get(key));
            }
            init.add("productName", f.get("name"));
            JsonObject prices = new JsonObject();
            prices.add("priceAdult", f.get("priceAdult"));
            prices.add("priceChild", f.get("priceChild"));
            init.add("airHopBookTime", prices);
            return init;
        });
        // Prices the order from the flight (adult or child fare by passenger, extras by their
        // price), takes the coupon off (never below 0.01), lowers the day's stock and keeps the
        // order unpaid.
        server.route(sf + "limit/order/submit", call -> {
            String userId = call.userId();
            String phone = call.need("phoneNo", "请填写手机号");
            JsonObject f = flight(store, call.get("prodId"), call.get("bookTimeId"));
            String date = day(call.need("bookDate", "请选择日期"));
            if (call.body == null || !call.body.has("sku") || call.body.getAsJsonArray("sku").size() == 0) {
                throw new StandInServer.Fail("请添加乘机人");
            }
            List<JsonObject> passengers = new ArrayList<>();
            for (String id : call.body.getAsJsonArray("sku").get(0).getAsJsonObject().get("passengerId").getAsString().split(",")) {
                JsonObject c = store.find("contacts", "id", id);
                if (c == null || !userId.equals(c.get("userId").getAsString())) {
                    throw new StandInServer.Fail("乘机人不存在");
                }
                passengers.add(c);
            }
            if (!departs(f, date).after(new Date())) {
                throw new StandInServer.Fail("该航班已停止售票");
            }
            if (left(f, date) < passengers.size()) {
                throw new StandInServer.Fail("余票不足");
            }
            BigDecimal tickets = BigDecimal.ZERO;
            JsonArray sfTickets = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject c : passengers) {
                boolean child = "2".equals(c.get("personType").getAsString());
                tickets = tickets.add(new BigDecimal(f.get(child ? "priceChild" : "priceAdult").getAsString()));
                names.add(c.get("name").getAsString());
                JsonObject t = new JsonObject();
                t.addProperty("ticketStatusType", "1");
                t.addProperty("ticketStatus", "待出票");
                t.add("providerName", f.get("provName"));
                t.add("flightCode", f.get("bookTimeId"));
                t.add("planeTypeName", f.get("aircraftName"));
                for (String key : new String[]{"startAddress", "startAirportName", "endAddress", "endAirportName", "providerId"}) {
                    t.add(key, f.get(key));
                }
                t.add("startFlyTime", f.get("departureTime"));
                t.add("endFlyTime", f.get("arrivalTime"));
                t.addProperty("flyDate", date);
                t.add("flyDuration", f.get("flightTime"));
                t.addProperty("ticketCode", "");
                t.add("passenger", c.get("name"));
                t.add("ticketType", c.get("personTypeDesc"));
                t.add("cardType", c.get("idCardType"));
                t.add("cardId", c.get("idCard"));
                t.addProperty("changeNum", 0);
                t.add("productId", f.get("id"));
                sfTickets.add(t);
            }
            BigDecimal extrasTotal = BigDecimal.ZERO;
            JsonArray extraProducts = new JsonArray();
            if (call.body.has("extras")) {
                for (JsonElement e : call.body.getAsJsonArray("extras")) {
                    String id = e.getAsJsonObject().get("extLinkId").getAsString();
                    JsonObject extra = extra(f, id);
                    int num = passengers.size();
                    BigDecimal paid = new BigDecimal(extra.get("price").getAsString()).multiply(new BigDecimal(num));
                    extrasTotal = extrasTotal.add(paid);
                    JsonObject p = new JsonObject();
                    p.addProperty("type", has(f.getAsJsonArray("insureExtras"), id) ? "2" : "3");
                    p.add("extraProductName", extra.get("extrasName"));
                    p.add("unitPrice", extra.get("price"));
                    p.addProperty("payedPrice", paid.toPlainString());
                    p.addProperty("num", num);
                    extraProducts.add(p);
                }
            }
            BigDecimal original = tickets.add(extrasTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
            String ucpId = call.get("ucpId");
            BigDecimal coupon = CouponRoutes.use(store, userId, ucpId);
            BigDecimal total = original.subtract(coupon);
            if (total.compareTo(new BigDecimal("0.01")) < 0) {
                total = new BigDecimal("0.01");
            }
            JsonObject sold = f.getAsJsonObject("sold");
            sold.addProperty(date, (sold.has(date) ? sold.get(date).getAsInt() : 0) + passengers.size());

            JsonObject order = new JsonObject();
            order.addProperty("orderType", "2");
            order.addProperty("orderLabel", f.get("startAddress").getAsString() + "," + f.get("endAddress").getAsString());
            order.add("orderLabelId", f.get("id"));
            order.add("productName", f.get("name"));
            order.add("providerId", f.get("providerId"));
            order.add("bookTimeId", f.get("bookTimeId"));
            order.addProperty("bookDate", date);
            order.addProperty("bookTimePeriod", f.get("departureTime").getAsString() + "-" + f.get("arrivalTime").getAsString());
            order.addProperty("psgerNames", String.join(",", names));
            order.addProperty("psgerNum", passengers.size());
            order.addProperty("num", passengers.size());
            order.addProperty("payedNum", total.toPlainString());
            order.addProperty("phoneNo", phone);
            order.addProperty("ucpId", ucpId == null ? "" : ucpId);
            order.add("sfTickets", sfTickets);
            order.add("extraProducts", extraProducts);
            JsonObject price = new JsonObject();
            price.addProperty("orderOriginalPrice", original.toPlainString());
            price.addProperty("orderDiscountPrice", original.subtract(total).toPlainString());
            price.addProperty("orderTotalPrice", total.toPlainString());
            JsonArray subs = new JsonArray();
            JsonObject sub = new JsonObject();
            sub.addProperty("productTypeName", "机票");
            sub.addProperty("payedPrice", tickets.toPlainString());
            sub.addProperty("num", passengers.size());
            subs.add(sub);
            price.add("subPriceInfos", subs);
            order.add("priceInfo", price);
            return OrderRoutes.place(store, userId, order).get("id").getAsString();
        });
    }

    private static String route(JsonObject f) {
        return f.get("startAddress").getAsString() + "-" + f.get("endAddress").getAsString();
    }

    /** The date as yyyy-MM-dd, or the call fails. */
    private static String day(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            throw new StandInServer.Fail("日期格式不正确");
        }
    }

    /** When the slot departs on the date. */
    private static Date departs(JsonObject f, String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + f.get("departureTime").getAsString());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seats left on the date: the slot's daily stock less those sold. */
    private static int left(JsonObject f, String date) {
        if (!f.has("sold")) {
            f.add("sold", new JsonObject());
        }
        JsonObject sold = f.getAsJsonObject("sold");
        return f.get("stocks").getAsInt() - (sold.has(date) ? sold.get(date).getAsInt() : 0);
    }

    private static JsonObject flight(Store store, String productId, String bookTimeId) {
        for (JsonObject f : store.all("sfFlights", "id", productId == null ? "" : productId)) {
            if (f.get("bookTimeId").getAsString().equals(bookTimeId)) {
                return f;
            }
        }
        throw new StandInServer.Fail("航班不存在");
    }

    private static JsonObject extra(JsonObject f, String id) {
        for (String list : new String[]{"insureExtras", "otherExtras"}) {
            for (JsonElement e : f.getAsJsonArray(list)) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new StandInServer.Fail("附加产品不存在");
    }

    private static boolean has(JsonArray extras, String id) {
        for (JsonElement e : extras) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
