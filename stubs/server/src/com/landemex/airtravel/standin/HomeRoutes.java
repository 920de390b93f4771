/*
 * Stand-in server paths for home tab, site search and the need-air page: banner ads ("bannerAds"),
 * recommended products (atProducts rows with "recommend" 1 = hot, 2 = nearby), special fares
 * (sfFlights rows priced below their originalPrice, one card a route, the biggest saving first),
 * the signed-in user's unread count ("messages"), the keyword search over atProducts, sfFlights
 * and fexpProducts, and the demand service's form page and what it posts ("demands").
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class HomeRoutes {
    static void register(final StandInServer server) {
        final Store store = server.store;

        server.route("service-outside-airhop/advertisinglist", call -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : store.table("bannerAds")) {
                if (ad.get("isEnable").getAsBoolean()) {
                    ads.add(ad);
                }
            }
            ads.sort(Comparator.comparingInt(ad -> ad.get("sortOrder").getAsInt()));
            return StandInServer.array(ads);
        });
        server.route("recommendlist", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.table("atProducts")) {
                if (!text(p, "recommend").isEmpty()) {
                    found.add(p);
                }
            }
            return StandInServer.array(found);
        });
        server.route("index/product/special/sf", call -> {
            List<JsonObject> specials = new ArrayList<>();
            Set<String> routes = new LinkedHashSet<>();
            List<JsonObject> flights = new ArrayList<>(store.table("sfFlights"));
            flights.sort(Comparator.comparing(HomeRoutes::saving).reversed());
            String tomorrow = day(1);
            for (JsonObject f : flights) {
                if (saving(f).signum() > 0 && routes.add(text(f, "startAddress") + "-" + text(f, "endAddress"))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("wayType", "单程");
                    t.addProperty("startAddress", text(f, "startAddress"));
                    t.addProperty("endAddress", text(f, "endAddress"));
                    t.addProperty("date", tomorrow);
                    t.addProperty("listPrice", text(f, "listPrice"));
                    t.addProperty("originalPrice", text(f, "originalPrice"));
                    specials.add(t);
                }
            }
            return StandInServer.array(specials);
        });
        server.route("limit/msg/count", call -> {
            int count = 0;
            for (JsonObject m : store.all("messages", "userId", call.userId())) {
                if (!m.get("read").getAsBoolean()) {
                    count++;
                }
            }
            return count;
        });
        server.route("index/search/keyword", call -> {
            String keyword = call.need("keyword", "请输入搜索关键字").trim();
            JsonArray ah = new JsonArray();
            for (JsonObject p : store.table("atProducts")) {
                if (matches(keyword, p, "name", "brief", "city", "parentCity")) {
                    ah.add(p);
                }
            }
            JsonArray sf = new JsonArray();
            Set<String> routes = new LinkedHashSet<>();
            for (JsonObject f : store.table("sfFlights")) {
                if (matches(keyword, f, "startAddress", "endAddress")
                        && routes.add(text(f, "startAddress") + "-" + text(f, "endAddress"))) {
                    JsonObject route = new JsonObject();
                    route.addProperty("startAddress", text(f, "startAddress"));
                    route.addProperty("endAddress", text(f, "endAddress"));
                    sf.add(route);
                }
            }
            JsonArray fexp = new JsonArray();
            for (JsonObject p : store.table("fexpProducts")) {
                if (matches(keyword, p, "productName", "brief")) {
                    fexp.add(p);
                }
            }
            JsonObject result = new JsonObject();
            result.add("ahModel", ah);
            result.add("sfModel", sf);
            result.add("fexpModel", fexp);
            return result;
        });

        server.route("service-outside-demand/index", call -> new StandInServer.Html(page("", "")));
        server.route("service-outside-demand/submit", call -> {
            String name = call.get("name") == null ? "" : call.get("name").trim();
            String phone = call.get("phone") == null ? "" : call.get("phone").trim();
            String content = call.get("content") == null ? "" : call.get("content").trim();
            if (name.isEmpty() || phone.isEmpty() || content.isEmpty()) {
                return new StandInServer.Html(page("<p class=\"error\">请填写联系人、电话和需求内容</p>", ""));
            }
            JsonObject demand = new JsonObject();
            demand.addProperty("id", store.newId("D"));
            demand.addProperty("name", name);
            demand.addProperty("phone", phone);
            demand.addProperty("type", call.get("type") == null ? "" : call.get("type"));
            demand.addProperty("content", content);
            store.table("demands").add(demand);
            return new StandInServer.Html(page("", "<p class=\"done\">需求 " + demand.get("id").getAsString()
                    + " 已提交，客服会尽快与您联系。</p>"));
        });
    }

    /** The demand form; a message above it, or in place of it once it was sent. */
    private static String page(String error, String done) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>发布包机需求</title></head><body>");
        sb.append(error);
        if (!done.isEmpty()) {
            sb.append(done).append("<p><a href=\"index\">再发布一条</a></p>");
        } else {
            sb.append("<form method=\"post\" action=\"submit\">"
                    + "<p>联系人 <input name=\"name\"></p>"
                    + "<p>电话 <input name=\"phone\" type=\"tel\"></p>"
                    + "<p>类型 <select name=\"type\"><option>包机</option><option>航拍</option>"
                    + "<option>跳伞</option><option>其他</option></select></p>"
                    + "<p>需求 <textarea name=\"content\"></textarea></p>"
                    + "<p><button type=\"submit\">提交</button></p></form>");
        }
        sb.append("<p>客服电话 <a href=\"tel:4008001234\">400-800-1234</a></p></body></html>");
        return sb.toString();
    }

    private static boolean matches(String keyword, JsonObject row, String... fields) {
        for (String field : fields) {
            if (text(row, field).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal saving(JsonObject flight) {
        String original = text(flight, "originalPrice");
        String price = text(flight, "listPrice");
        if (original.isEmpty() || price.isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(original).subtract(new BigDecimal(price));
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
