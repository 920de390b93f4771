/*
 * Stand-in server paths for air travel: products by city, search, product pages, dates and slots, orders.
 * Products are the table "atProducts": the fields of ATProduceBean.NormalBean and SearchProductBean, plus
 * longitude/latitude, saleDays (bookable from tomorrow on for that many days), priceAdult/priceChild, skuId,
 * insureExtras/otherExtras (ExtrasBean) and bookTimes (ReserveTimesBean; a booking lowers the stocks of its
 * date in stockDetails).
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class AirTravelRoutes {
    static void register(final StandInServer server) {
        final Store store = server.store;

        server.route("city/select", call -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject p : store.table("atProducts")) {
                names.add(p.get("city").getAsString());
            }
            JsonArray cities = new JsonArray();
            for (String name : names) {
                JsonObject city = new JsonObject();
                city.addProperty("nodeName", name);
                cities.add(city);
            }
            return cities;
        });

        // "全国" lists all.
        server.route("product/list", call -> {
            String city = call.get("city") == null ? "全国" : call.get("city");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.table("atProducts")) {
                if ("全国".equals(city) || city.equals(p.get("city").getAsString())
                        || city.equals(p.get("parentCity").getAsString())) {
                    found.add(p);
                }
            }
            JsonObject result = new JsonObject();
            result.add("normal", StandInServer.array(found));
            return result;
        });

        server.route("product/list/keyword", call -> {
            String keyword = call.need("keyword", "请输入关键字").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.table("atProducts")) {
                for (String field : new String[]{"name", "city", "parentCity", "brief"}) {
                    if (p.get(field).getAsString().contains(keyword)) {
                        found.add(p);
                        break;
                    }
                }
            }
            return StandInServer.array(found);
        });

        for (JsonObject p : store.table("atProducts")) {
            final String id = p.get("id").getAsString();
            server.route("product/" + id, call -> new StandInServer.Html(page(product(store, id), "detail".equals(call.get("tab")))));
        }

        // The product's fields for sharing it (FlyExperienceApi.getProductDetail).
        server.route("service-outside-fexp/product/id", call -> product(store, call.get("id")));

        // The notices the order forms, the register screen and the coupon screen open.
        String[][] notices = {{"notice.jsp", "预订须知", "请在预约时段开始前30分钟到达起飞点，凭乘机人证件登机。"},
                {"order_content_notice.jsp", "内容声明", "产品内容以下单时页面所示为准。"},
                {"order_back_notice.jsp", "退改签规则", "起飞前24小时以上可免费改签或退票，24小时内退票收取20%手续费。"},
                {"psg_type_desc.jsp", "乘机人类型说明", "成人：12周岁及以上；儿童：2至12周岁，须成人陪同。"},
                {"register_protocol.jsp", "注册协议", "注册即表示您同意以本人手机号注册，并对账号下的预订与支付负责。"},
                {"coupon_desc.html", "优惠券使用说明", "每笔订单限用一张优惠券，满足使用金额方可使用，过期作废。"}};
        for (final String[] n : notices) {
            server.route("spages/protocol/" + n[0], call -> notice(n[1], n[2]));
        }

        server.route("product/book/date/enable", call -> {
            JsonObject p = product(store, call.get("productId"));
            JsonObject window = new JsonObject();
            // From tomorrow, or from the day the product's sale began ("saleFrom") when it has one.
            window.addProperty("startDate", p.has("saleFrom") ? p.get("saleFrom").getAsString() : day(1));
            window.addProperty("endDate", day(p.get("saleDays").getAsInt()));
            return window;
        });

        server.route("product/find_book_time", call -> product(store, call.get("productId")).get("bookTimes"));

        server.route("limit/order/place", call -> {
            call.userId();
            JsonObject p = product(store, call.get("productId"));
            slot(p, call.get("bookTimeId"));
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"name", "flightTime", "aircraftName", "skuId", "priceAdult", "priceChild",
                    "insureExtras", "otherExtras"}) {
                bean.add(field, p.get(field));
            }
            return bean;
        });

        server.route("limit/order/submit", call -> {
            String userId = call.userId();
            JsonObject p = product(store, call.get("prodId"));
            JsonObject slot = slot(p, call.get("bookTimeId"));
            String date = call.need("bookDate", "请选择日期");
            if (date.compareTo(day(1)) < 0 || date.compareTo(day(p.get("saleDays").getAsInt())) > 0) {
                throw new StandInServer.Fail("该日期不可预约");
            }
            String phone = call.need("phoneNo", "请填写手机号");
            JsonArray skus = call.body.getAsJsonArray("sku");
            String ids = skus == null || skus.size() == 0 ? "" : skus.get(0).getAsJsonObject().get("passengerId").getAsString();
            List<JsonObject> passengers = new ArrayList<>();
            for (String cid : ids.split(",")) {
                JsonObject c = store.find("contacts", "id", cid);
                if (c == null || !userId.equals(c.get("userId").getAsString())) {
                    throw new StandInServer.Fail("请添加乘机人");
                }
                passengers.add(c);
            }
            JsonObject stock = stock(slot, date);
            int left = Integer.parseInt(stock.get("stocks").getAsString());
            if (left < passengers.size()) {
                throw new StandInServer.Fail("余票不足");
            }
            JsonArray extras = new JsonArray();
            for (JsonElement e : call.body.has("extras") ? call.body.getAsJsonArray("extras") : new JsonArray()) {
                JsonObject x = extra(p, e.getAsJsonObject().get("extLinkId").getAsString());
                JsonObject line = new JsonObject();
                line.addProperty("type", p.getAsJsonArray("insureExtras").contains(x) ? "2" : "3");
                line.addProperty("extraProductName", x.get("extrasName").getAsString());
                line.addProperty("unitPrice", x.get("price").getAsString());
                line.addProperty("num", e.getAsJsonObject().get("num").getAsInt());
                extras.add(line);
            }
            BigDecimal coupon = CouponRoutes.use(store, userId, call.get("ucpId"));
            JsonObject priceInfo = price(p, passengers, extras, coupon);
            stock.addProperty("stocks", String.valueOf(left - passengers.size()));

            JsonObject order = new JsonObject();
            String period = slot.get("startTime").getAsString() + "-" + slot.get("endTime").getAsString();
            StringBuilder names = new StringBuilder();
            JsonArray tickets = new JsonArray();
            for (JsonObject c : passengers) {
                names.append(names.length() == 0 ? "" : ",").append(c.get("name").getAsString());
                JsonObject t = new JsonObject();
                t.addProperty("ticketCode", store.newId("T"));
                t.addProperty("ticketStatusType", "1");
                t.addProperty("ticketStatus", "待支付");
                t.addProperty("productName", p.get("name").getAsString());
                t.addProperty("flyDate", date);
                t.addProperty("startFlyTime", slot.get("startTime").getAsString());
                t.addProperty("endFlyTime", slot.get("endTime").getAsString());
                t.addProperty("planeTypeName", p.get("aircraftName").getAsString());
                t.addProperty("passenger", c.get("name").getAsString());
                t.addProperty("ticketType", c.get("personTypeDesc").getAsString());
                t.addProperty("cardType", c.get("idCardType").getAsString());
                t.addProperty("cardId", c.get("idCard").getAsString());
                t.addProperty("changeNum", 0);
                t.addProperty("providerId", p.get("providerId").getAsString());
                t.addProperty("productId", p.get("id").getAsString());
                tickets.add(t);
            }
            order.addProperty("orderType", "1");
            order.addProperty("orderLabel", p.get("name").getAsString());
            order.addProperty("orderLabelId", p.get("id").getAsString());
            order.addProperty("productName", p.get("name").getAsString());
            order.addProperty("providerId", p.get("providerId").getAsString());
            order.addProperty("bookDate", date);
            order.addProperty("bookTimeId", slot.get("id").getAsString());
            order.addProperty("bookTimePeriod", period);
            order.addProperty("psgerNames", names.toString());
            order.addProperty("psgerNum", passengers.size());
            order.addProperty("num", passengers.size());
            order.addProperty("payedNum", priceInfo.get("orderTotalPrice").getAsString());
            order.addProperty("phoneNo", phone);
            order.addProperty("ucpId", call.get("ucpId") == null ? "" : call.get("ucpId"));
            order.add("ahTickets", tickets);
            order.add("extraProducts", extras);
            order.add("priceInfo", priceInfo);
            return OrderRoutes.place(store, userId, order).get("id").getAsString();
        });
    }

    /**
     * The order's price: adults × priceAdult + children × priceChild + each extra × its count, less the
     * coupon, and never below 0.01. Each line's payedPrice is filled in as the detail screen reads it.
     */
    static JsonObject price(JsonObject product, List<JsonObject> passengers, JsonArray extras, BigDecimal coupon) {
        int adults = 0;
        for (JsonObject c : passengers) {
            adults += "2".equals(c.get("personType").getAsString()) ? 0 : 1;
        }
        JsonArray subs = new JsonArray();
        BigDecimal total = line(subs, "成人票", product.get("priceAdult").getAsString(), adults)
                .add(line(subs, "儿童票", product.get("priceChild").getAsString(), passengers.size() - adults));
        for (JsonElement e : extras) {
            JsonObject x = e.getAsJsonObject();
            BigDecimal sum = new BigDecimal(x.get("unitPrice").getAsString()).multiply(new BigDecimal(x.get("num").getAsInt()));
            x.addProperty("payedPrice", sum.toPlainString());
            total = total.add(sum);
        }
        BigDecimal pay = total.subtract(coupon).max(new BigDecimal("0.01")).setScale(2, BigDecimal.ROUND_HALF_UP);
        JsonObject info = new JsonObject();
        info.addProperty("orderOriginalPrice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        info.addProperty("orderDiscountPrice", total.subtract(pay).max(BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        info.addProperty("orderTotalPrice", pay.toPlainString());
        info.add("subPriceInfos", subs);
        return info;
    }

    private static BigDecimal line(JsonArray subs, String name, String price, int num) {
        BigDecimal sum = new BigDecimal(price).multiply(new BigDecimal(num));
        if (num > 0) {
            JsonObject sub = new JsonObject();
            sub.addProperty("productTypeName", name);
            sub.addProperty("payedPrice", sum.toPlainString());
            sub.addProperty("num", num);
            subs.add(sub);
        }
        return sum;
    }

    private static JsonObject product(Store store, String id) {
        JsonObject p = id == null ? null : store.find("atProducts", "id", id);
        if (p == null) {
            throw new StandInServer.Fail("产品不存在");
        }
        return p;
    }

    private static JsonObject slot(JsonObject product, String bookTimeId) {
        for (JsonElement e : product.getAsJsonArray("bookTimes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(bookTimeId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fail("请选择预约时间");
    }

    private static JsonObject extra(JsonObject product, String id) {
        for (String kind : new String[]{"insureExtras", "otherExtras"}) {
            for (JsonElement e : product.getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new StandInServer.Fail("附加产品不存在");
    }

    /** The slot's stock entry of a date, added with the default stock on the first booking. */
    private static JsonObject stock(JsonObject slot, String date) {
        for (JsonElement e : slot.getAsJsonArray("stockDetails")) {
            if (e.getAsJsonObject().get("bookDate").getAsString().equals(date)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("bookDate", date);
        entry.addProperty("stocks", String.valueOf(slot.get("defaultStocks").getAsInt()));
        slot.getAsJsonArray("stockDetails").add(entry);
        return entry;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A notice page: its title and one paragraph. */
    static StandInServer.Html notice(String title, String text) {
        return new StandInServer.Html("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>");
    }

    /** The product page: the product tab, or the detail tab the page's iframe shows. */
    private static String page(JsonObject p, boolean detail) {
        String id = p.get("id").getAsString();
        String name = p.get("name").getAsString();
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + name + "</title>"
                + "<script>function switchBtn(n){document.getElementById('product').style.display=n==2?'none':'block';"
                + "document.getElementById('productDetail').style.display=n==2?'block':'none';}</script></head><body>"
                + "<div id=\"product\"" + (detail ? " style=\"display:none\"" : "") + "><h2>" + name + "</h2>"
                + "<p>" + p.get("brief").getAsString() + "</p>"
                + "<p>【" + p.get("parentCity").getAsString() + "·" + p.get("city").getAsString() + "】 "
                + p.get("aircraftName").getAsString() + " 飞行时间: " + p.get("flightTime").getAsInt() + "分钟</p>"
                + "<p>成人 ￥" + p.get("priceAdult").getAsString() + " 儿童 ￥" + p.get("priceChild").getAsString() + "</p>"
                + "<a href=\"javascript:window.mggHandle.couponsClickEvent()\">领取优惠券</a> "
                + "<a href=\"javascript:window.mggHandle.callWidthParams('" + id + "','" + p.get("bizArea").getAsString()
                + "','" + p.get("longitude").getAsString() + "','" + p.get("latitude").getAsString() + "')\">导航</a> "
                + "<a href=\"javascript:window.mggHandle.callWidthParams('" + id + "')\">立即预定</a></div>"
                + (detail ? "<p>" + p.get("brief").getAsString() + "</p>"
                : "<iframe id=\"productDetail\" src=\"" + id + "?tab=detail\" style=\"display:none\"></iframe>")
                + "</body></html>";
    }
}
