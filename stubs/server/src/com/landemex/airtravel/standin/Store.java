/*
 * The stand-in server's state, in memory: every top-level array of data/seed.json becomes a table
 * of JSON objects (users, products, orders, …); sessions and SMS codes are kept beside them.
 */
package com.landemex.airtravel.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Signed-in sessions by app_id: userId, secretKey, refreshKey, expired. */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** The last SMS code sent to each phone; there is no gateway, so a test reads it here. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int nextId;

    Store(JsonObject seed) {
        reset(seed);
    }

    synchronized void reset(JsonObject seed) {
        sessions.clear();
        smsCodes.clear();
        tables.clear();
        nextId = 1000;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    /** The rows of a table, created empty on first use. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A new id: the prefix and a number, no separators. */
    public String newId(String prefix) {
        return prefix + (++nextId);
    }

    /** The row of a table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a table whose field has the value. */
    public List<JsonObject> all(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject user(String id) {
        return find("users", "id", id);
    }
}
