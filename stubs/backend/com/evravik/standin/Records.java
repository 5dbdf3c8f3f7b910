/*
 * Part of the stand-in for the platform's backend: the helpers the *Api classes share to read and build
 * JSON records and to turn the store's rows into the shapes the app's beans read (orders with their
 * shipper and carrier, waybills with their order).
 */
package com.evravik.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Records {
    private Records() {
    }

    /** A record from name/value pairs (values turned into JSON by Gson). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Backend.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies every member of src onto target (src wins); returns target. */
    static JsonObject put(JsonObject target, JsonObject src) {
        if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) target.add(e.getKey(), e.getValue());
        return target;
    }

    static String str(JsonObject o, String field) {
        return Store.text(o, field);
    }

    static boolean is(JsonObject o, String field, String value) {
        return value != null && value.equals(str(o, field));
    }

    /** A number field (also when stored as text); 0 when missing or empty. */
    static double num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** Great-circle distance in metres (the same earth radius as the app's MapUtils). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1) - Math.toRadians(lat2);
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
    }

    /** Newest first by a time field. */
    static <T extends List<JsonObject>> T newestFirst(T list, String field) {
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, field))).reversed());
        return list;
    }

    /** The driver's own record of a table by id, or null. */
    static JsonObject mine(Store store, String table, String id, JsonObject driver) {
        JsonObject o = store.find(table, "id", id);
        return o != null && is(o, "driverId", str(driver, "id")) ? o : null;
    }

    /** The driver as the app reads it (UserRsp): no password fields. */
    static JsonObject driverView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("password");
        v.remove("oilPayPwd");
        return v;
    }

    /** A cargo order with its shipper's and carrier's display fields (NetGoodsList / NetGoodsInfo). */
    static JsonObject orderView(Store store, JsonObject order) {
        if (order == null) return null;
        JsonObject v = new JsonObject();
        JsonObject customer = store.find("customers", "id", str(order, "customerId"));
        if (customer != null) {
            v.add("customerName", customer.get("customerName"));
            v.add("customerLogo", customer.get("customerLogo"));
        }
        JsonObject carrier = store.find("carriers", "id", str(order, "carrierId"));
        if (carrier != null) {
            v.add("showName", carrier.get("showName"));
            v.add("showLogo", carrier.get("showLogo"));
            v.add("carrierShowLogo", carrier.get("carrierShowLogo"));
        }
        return put(v, order);
    }

    /** A waybill with its order's fields, the order itself and the driver's name (OrderRsp, OrderDetailBean,
     *  NetTransportDetail). */
    static JsonObject transportView(Store store, JsonObject t) {
        JsonObject order = orderView(store, store.find("orders", "id", str(t, "orderId")));
        JsonObject v = order == null ? new JsonObject() : order.deepCopy();
        put(v, t);
        v.add("order", order);
        JsonObject driver = store.find("drivers", "id", str(t, "driverId"));
        if (driver != null) v.add("driverName", driver.get("driverName"));
        return v;
    }
}
