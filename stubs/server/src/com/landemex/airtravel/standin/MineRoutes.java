/*
 * Stand-in server paths for the user's profile: the avatar upload (multipart, no /v1_8, unsigned)
 * and the pictures it keeps; the update check and the package it points at.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

class MineRoutes {
    static void register(final StandInServer server) {
        final Store store = server.store;

        // Fields userId and image (a file); the picture becomes the user's headImgUrl.
        server.route("service-outside-airhop/avatar/upload", call -> {
            Map<String, byte[]> parts = multipart(call);
            JsonObject user = store.user(parts.containsKey("userId") ? new String(parts.get("userId"), StandardCharsets.UTF_8) : "");
            if (user == null || !parts.containsKey("image") || parts.get("image").length == 0) {
                throw new StandInServer.Fail("上传失败");
            }
            JsonObject avatar = new JsonObject();
            avatar.addProperty("id", store.newId("A"));
            avatar.addProperty("data", Base64.getEncoder().encodeToString(parts.get("image")));
            store.table("avatars").add(avatar);
            String url = server.base + "/service-outside-airhop/avatar/file?id=" + avatar.get("id").getAsString();
            user.addProperty("headImgUrl", url);
            return url;
        });
        server.route("service-outside-airhop/avatar/file", call -> {
            JsonObject avatar = store.find("avatars", "id", call.need("id", "无此图片"));
            if (avatar == null) {
                throw new StandInServer.Fail("无此图片");
            }
            return new StandInServer.Bytes("image/jpeg", Base64.getDecoder().decode(avatar.get("data").getAsString()));
        });
        // The newest row of "appVersions" newer than the app's version; forced when any newer row is.
        server.route("update/check", call -> {
            String version = call.need("version", "版本号不能为空");
            JsonObject latest = null;
            boolean forced = false;
            for (JsonObject row : store.table("appVersions")) {
                String to = row.get("toVersion").getAsString();
                if (compare(to, version) > 0) {
                    forced |= row.get("forced").getAsBoolean();
                    if (latest == null || compare(to, latest.get("toVersion").getAsString()) > 0) {
                        latest = row;
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isNeeded", latest != null);
            answer.addProperty("isForced", forced);
            if (latest != null) {
                answer.addProperty("toVersion", latest.get("toVersion").getAsString());
                answer.addProperty("releaseDate", latest.get("releaseDate").getAsString());
                answer.addProperty("features", latest.get("features").getAsString());
                answer.addProperty("downloadUrl", server.base + "/v1_8/service-outside-airhop/update/file?version="
                        + latest.get("toVersion").getAsString());
            }
            return answer;
        });
        server.route("update/file", call -> {
            JsonObject row = store.find("appVersions", "toVersion", call.need("version", "无此版本"));
            if (row == null) {
                throw new StandInServer.Fail("无此版本");
            }
            // The body is only the text AirTravel followed by the version, not an Android package,
            // so Android's package installer cannot parse a file downloaded here, even though the
            // content type names an APK.
            return new StandInServer.Bytes("application/vnd.android.package-archive",
                    ("AirTravel " + row.get("toVersion").getAsString()).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Compares dotted version numbers part by part: 1.10 is newer than 1.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(StandInServer.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        if (call.contentType == null || !call.contentType.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = call.raw;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int name = head.indexOf("name=\"");
            if (name >= 0) {
                String field = head.substring(name + 6, head.indexOf('"', name + 6));
                byte[] value = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(raw, headEnd + 4, value, 0, value.length);
                parts.put(field, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
