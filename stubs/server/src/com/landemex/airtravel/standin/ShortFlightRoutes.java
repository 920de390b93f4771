/*
 * Stand-in server paths for short flights: cities, banner, flights by route and date, order init
 * and submit, and the user's contacts (passengers), which common information shares.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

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
    }
}
