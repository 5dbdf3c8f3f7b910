/*
 * The backend stand-in's state: named tables of JSON records, seeded from one data file
 * (stubs/backend/seed.json) and changed in memory by the endpoints. Also the issued tokens and the
 * uploaded files.
 */
package com.evravik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    private JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private long nextId = 1000;

    public Store(JsonObject seed) {
        root = seed;
    }

    /** Back to the seed file's state: every change, token and upload is dropped. */
    public synchronized void reset() throws IOException {
        root = seeded().root;
        tokens.clear();
        files.clear();
    }

    /** The seed file: stubs/backend/seed.json, found from the working directory (the project root). */
    public static Store seeded() throws IOException {
        Path p = Paths.get("stubs", "backend", "seed.json");
        return new Store(new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** A table's records (made empty when the seed has none); changes stay in the store. */
    public JsonArray table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** A settings object of the seed ("tenant", "config", ...). */
    public JsonObject object(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first record whose field equals the value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** Adds a record to a table, giving it a new id when it has none; returns the record. */
    public JsonObject insert(String table, JsonObject record) {
        if (!record.has("id") || record.get("id").isJsonNull()) record.addProperty("id", newId());
        table(table).add(record);
        return record;
    }

    public boolean remove(String table, JsonObject record) {
        return table(table).remove(record);
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    /** Issues a token for the driver record. */
    public String issueToken(JsonObject driver) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, driver.get("id").getAsString());
        return token;
    }

    /** The driver record itself for a token (changes to it stay in the store). */
    public JsonObject driverRecord(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("drivers", "id", id);
    }

    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
