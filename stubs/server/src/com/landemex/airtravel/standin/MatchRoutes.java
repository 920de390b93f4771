/*
 * Stand-in server paths for the event: sign-up window, state, banner, news, sign-up, player record.
 * Tables: "matchActivities" {code,startTime,endTime}, "matchBanners" {imageUrl,href,remark},
 * "matchNews" {id,newsType ("1" hot),title,brief,majorImageUrl,createTime,publishTime,content},
 * "regions" {key,value} (the ids of the app's asset province_data.json), "players" (one sign-up
 * a user: the fields the app posts plus id, playerNo, provinceName, cityName).
 * Times are "yyyy-MM-dd HH:mm:ss", which the app compares as text. A news row's url and a banner's
 * relative href point at "game/news/page/<id>", the news page served here as Html.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class MatchRoutes {
    private static final String SERVICE = "/v1_8/web-app-fsg-deploy/";

    static void register(final StandInServer server) {
        final Store store = server.store;

        server.route("cmn/actv/time", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                JsonObject activity = store.find("matchActivities", "code", call.need("code", "缺少赛事代码"));
                if (activity == null) {
                    throw new StandInServer.Fail("赛事不存在");
                }
                JsonObject expiry = activity.deepCopy();
                expiry.addProperty("serviceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return expiry;
            }
        });

        // A JSON boolean, as the app casts it; a guest (no keys yet) has not signed up.
        server.guestRoute("limit/player/apply/status", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                return call.user != null && store.find("players", "userId", call.userId()) != null;
            }
        });

        server.route("game/recommend/window", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                JsonArray banners = new JsonArray();
                for (JsonObject row : store.table("matchBanners")) {
                    JsonObject banner = row.deepCopy();
                    String href = row.get("href").getAsString();
                    if (!href.isEmpty() && !href.startsWith("http")) {
                        banner.addProperty("href", server.base + SERVICE + href);
                    }
                    banners.add(banner);
                }
                return banners;
            }
        });

        server.route("game/news/main", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                return page(server, call, store.table("matchNews"));
            }
        });

        server.route("game/news", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                return page(server, call, store.all("matchNews", "newsType", call.need("newsType", "缺少新闻类型")));
            }
        });

        server.route("game/news/page/*", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                JsonObject news = store.find("matchNews", "id", call.path.substring("game/news/page/".length()));
                if (news == null) {
                    return new StandInServer.Html("<html><body><p>新闻不存在</p></body></html>");
                }
                return new StandInServer.Html("<html><head><meta charset=\"utf-8\"><title>"
                        + news.get("title").getAsString() + "</title></head><body><h2>"
                        + news.get("title").getAsString() + "</h2><p>" + news.get("publishTime").getAsString()
                        + "</p><p>" + news.get("content").getAsString() + "</p></body></html>");
            }
        });

        server.route("limit/player/apply", new StandInServer.Route() {
            @Override
            public Object handle(StandInServer.Call call) {
                String userId = call.userId();
                JsonObject player = store.find("players", "userId", userId);
                if ("GET".equals(call.method)) {
                    if (player == null) {
                        throw new StandInServer.Fail("您还未报名");
                    }
                    return player;
                }
                if (player != null) {
                    throw new StandInServer.Fail("您已报名，请勿重复报名");
                }
                JsonObject province = store.find("regions", "key", call.need("provinceId", "请选择所在地区"));
                JsonObject city = store.find("regions", "key", call.need("cityId", "请选择所在地区"));
                if (province == null || city == null) {
                    throw new StandInServer.Fail("所在地区不存在");
                }
                player = new JsonObject();
                player.addProperty("id", store.newId("P"));
                player.addProperty("userId", userId);
                player.addProperty("playerName", call.need("playerName", "姓名不能为空"));
                player.addProperty("playerSex", call.need("playerSex", "请选择性别"));
                player.addProperty("provinceId", province.get("key").getAsString());
                player.addProperty("provinceName", province.get("value").getAsString());
                player.addProperty("cityId", city.get("key").getAsString());
                player.addProperty("cityName", city.get("value").getAsString());
                player.addProperty("guardianName", call.need("guardianName", "监护人姓名不能为空"));
                player.addProperty("guardianAge", call.need("guardianAge", "年龄不能为空"));
                player.addProperty("guardianCmpy", call.need("guardianCmpy", "所在单位不能为空"));
                player.addProperty("guardianPhoneNo", call.need("guardianPhoneNo", "联系电话不能为空"));
                // Numbers in sign-up order: FSG0001, FSG0002, ...
                player.addProperty("playerNo", String.format("FSG%04d", store.table("players").size() + 1));
                store.table("players").add(player);
                return player.get("id").getAsString();
            }
        });
    }

    /** One page ($skip, $top) of the news, latest first, as MatchMainList {__count,pageSize,results}. */
    private static JsonObject page(StandInServer server, StandInServer.Call call, List<JsonObject> news) {
        List<JsonObject> sorted = new ArrayList<>(news);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString());
            }
        });
        int skip = Integer.parseInt(call.need("$skip", "缺少分页参数"));
        int top = Integer.parseInt(call.need("$top", "缺少分页参数"));
        JsonArray results = new JsonArray();
        for (int i = skip; i < Math.min(sorted.size(), skip + top); i++) {
            JsonObject row = sorted.get(i).deepCopy();
            row.remove("content");
            row.addProperty("url", server.base + SERVICE + "game/news/page/" + row.get("id").getAsString());
            results.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("__count", sorted.size());
        page.addProperty("pageSize", top);
        page.add("results", results);
        return page;
    }
}
