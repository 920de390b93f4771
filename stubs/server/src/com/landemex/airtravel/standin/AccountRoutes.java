/*
 * Stand-in server paths for accounts: SMS codes, register, log in by password or code, forgotten
 * password, and the key refresh VcodeInterceptor asks for; the user's profile (info, update, phone
 * change) and the password change.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(final StandInServer server) {
        final Store store = server.store;

        // verifyRegisted=false: the phone must be new (register); true: it must be known.
        server.route("common/authcode", call -> {
            String phone = call.need("phoneNo", "手机号不能为空");
            boolean known = store.find("users", "phoneNum", phone) != null;
            if ("false".equals(call.get("verifyRegisted")) && known) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            if ("true".equals(call.get("verifyRegisted")) && !known) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            // The app's forms take a 4-digit code.
            store.smsCodes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
            return "";
        });
        server.route("authcode/verify", call -> {
            checkCode(store, call);
            return "";
        });
        server.route("regist", call -> {
            checkCode(store, call);
            String phone = call.get("phoneNo");
            if (store.find("users", "phoneNum", phone) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            JsonObject user = newUser(store, phone);
            user.addProperty("password", checkPassword(call.get("password")));
            return login(store, user);
        });
        server.route("login/password", call -> {
            JsonObject user = store.find("users", "phoneNum", call.need("phoneNo", "手机号不能为空"));
            String password = call.need("password", "密码不能为空");
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new StandInServer.Fail("手机号或密码错误");
            }
            return login(store, user);
        });
        // A phone that logs in by code for the first time gets an account with no password.
        server.route("login/authcode", call -> {
            checkCode(store, call);
            JsonObject user = store.find("users", "phoneNum", call.get("phoneNo"));
            if (user == null) {
                user = newUser(store, call.get("phoneNo"));
            }
            return login(store, user);
        });
        server.route("psd/reset", call -> {
            checkCode(store, call);
            JsonObject user = store.find("users", "phoneNum", call.get("phoneNo"));
            if (user == null) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            user.addProperty("password", checkPassword(call.get("password")));
            return "";
        });
        // notNeedOld=true only sets a first password (a user made by an SMS login has none).
        server.route("psd/update", call -> {
            JsonObject user = store.find("users", "phoneNum", call.need("phoneNo", "手机号不能为空"));
            if (user == null) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            String old = user.get("password").getAsString();
            if ("true".equals(call.get("notNeedOld")) ? !old.isEmpty() : !old.equals(call.get("oldPsd"))) {
                throw new StandInServer.Fail("原密码错误");
            }
            user.addProperty("password", checkPassword(call.get("newPsd")));
            return "";
        });
        server.route("limit/user/info", call -> {
            JsonObject info = store.user(call.userId()).deepCopy();
            info.remove("password");
            return info;
        });
        // A partial update of the signed-in user; a new phone needs the code sent to it.
        server.route("limit/user/info/update", call -> {
            JsonObject user = store.user(call.userId());
            String phone = call.get("phoneNum");
            if (phone != null) {
                if (!call.need("authCode", "验证码不能为空").equals(store.smsCodes.get(phone))) {
                    throw new StandInServer.Fail("验证码错误");
                }
                if (store.find("users", "phoneNum", phone) != null) {
                    throw new StandInServer.Fail("该手机号已注册");
                }
                store.smsCodes.remove(phone);
            }
            String email = call.get("email");
            if (email != null && !email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                throw new StandInServer.Fail("邮箱格式不正确");
            }
            for (String field : new String[]{"phoneNum", "nickname", "email", "sex", "birthday", "name", "idCardType", "idCard"}) {
                if (call.get(field) != null) {
                    user.addProperty(field, call.get(field));
                }
            }
            return "";
        });
        // The key stays the same on refresh; a new secret is issued and the session lives again.
        server.route("refresh/token", call -> {
            JsonObject session = store.sessions.get(call.get("appId"));
            if (session == null || !session.get("refreshKey").getAsString().equals(call.get("refreshKey"))) {
                throw new StandInServer.Fail("8001", "设备不存在");
            }
            session.addProperty("secretKey", token(32));
            session.addProperty("expired", false);
            return loginBean(session);
        });
    }

    private static void checkCode(Store store, StandInServer.Call call) {
        String phone = call.need("phoneNo", "手机号不能为空");
        String code = call.need("authCode", "验证码不能为空");
        if (!code.equals(store.smsCodes.get(phone))) {
            throw new StandInServer.Fail("验证码错误");
        }
    }

    private static String checkPassword(String password) {
        if (password == null || password.trim().length() < 6 || password.trim().length() > 20) {
            throw new StandInServer.Fail("密码须为6-20位数字、字母");
        }
        return password;
    }

    private static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId("U"));
        user.addProperty("phoneNum", phone);
        user.addProperty("password", "");
        store.table("users").add(user);
        return user;
    }

    /** Opens a session for the user: the app keeps id, appId, secretKey and refreshKey. */
    private static JsonObject login(Store store, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("userId", user.get("id").getAsString());
        session.addProperty("appId", token(16));
        session.addProperty("secretKey", token(32));
        session.addProperty("refreshKey", token(32));
        session.addProperty("expired", false);
        store.sessions.put(session.get("appId").getAsString(), session);
        JsonObject bean = loginBean(session);
        bean.addProperty("refreshKey", session.get("refreshKey").getAsString());
        bean.addProperty("hasPassword", !user.get("password").getAsString().isEmpty());
        return bean;
    }

    private static JsonObject loginBean(JsonObject session) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", session.get("userId").getAsString());
        bean.addProperty("appId", session.get("appId").getAsString());
        bean.addProperty("secretKey", session.get("secretKey").getAsString());
        return bean;
    }

    private static String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
