/*
 * Part of the stand-in for the platform's backend: home and order endpoints (app version, notices bar,
 * banner, nearby gas stations and cargo orders, order detail, scanned gas-order payment, location push,
 * the driver's vehicles for an order, taking an order, order history).
 */
package com.evravik.standin;

import static com.evravik.standin.Backend.Call.fail;
import static com.evravik.standin.Backend.Call.ok;
import static com.evravik.standin.Records.is;
import static com.evravik.standin.Records.num;
import static com.evravik.standin.Records.obj;
import static com.evravik.standin.Records.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class OrderApi {
    private OrderApi() {
    }

    /** Records sorted by distance from the call's longitude/latitude (when given), each with its distance in
     *  metres; records farther than the radius (km, 0 = any) are left out. */
    static List<JsonObject> near(Backend.Call c, List<JsonObject> all, String latField, String lngField, double radiusKm) {
        double lat = c.doubleParam("latitude", Double.NaN), lng = c.doubleParam("longitude", Double.NaN);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            JsonObject v = o.deepCopy();
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                double d = Records.distance(lat, lng, num(o, latField), num(o, lngField));
                if (radiusKm > 0 && d > radiusKm * 1000) continue;
                v.addProperty("distance", Math.round(d));
            }
            out.add(v);
        }
        out.sort(Comparator.comparingDouble(o -> num(o, "distance")));
        return out;
    }

    /** The orders still open to take: not expired and with trucks still wanted. */
    static List<JsonObject> openOrders(Store s) {
        String now = Records.now();
        return s.where("orders", o -> num(o, "takenNumber") < num(o, "requireNumber")
            && String.valueOf(str(o, "expirationTime")).compareTo(now) > 0);
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/appversion/detail", c -> ok(s.object("appVersion")));
        b.route("/appversion/driverAppVersion", c -> ok(s.object("appVersion")));

        b.route("/ad/list", c -> ok(s.table("banners")));

        b.route("/gasmerchant/gasList", c -> ok(c.page(near(c, s.where("gasStations", o -> true),
            "gasAddressLatitude", "gasAddressLongitude", 0))));

        b.route("/order/list", c -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject o : openOrders(s)) views.add(Records.orderView(s, o));
            return ok(c.page(near(c, views, "sendLatitude", "sendLongitude", num(s.object("config"), "orderRadiusKm"))));
        });

        b.route("/order/detail", c -> {
            JsonObject o = Records.orderView(s, s.find("orders", "id", c.param("id")));
            return o == null ? fail(400, "订单不存在") : ok(o);
        });

        b.route("/sysOff/getAppMadeUser", c -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : s.object("config").getAsJsonArray("appMadeUsers")) ids.add(e.getAsString());
            return ok(String.join(",", ids));
        });

        b.route("/queryIsOilPayPwd", c -> ok(str(c.requireDriver(), "oilPayPwd") != null));

        b.route("/oilPriceCancel", c -> {
            JsonObject d = c.requireDriver();
            String pwd = str(d, "oilPayPwd");
            if (pwd == null) return fail(400, "请先设置油卡支付密码");
            // orderId = Base64(gas order id + payment password)
            String raw = new String(Base64.getMimeDecoder().decode(c.param("orderId", "")), StandardCharsets.UTF_8);
            if (!raw.endsWith(pwd)) return fail(400, "支付密码错误");
            JsonObject order = s.find("gasOrders", "id", raw.substring(0, raw.length() - pwd.length()));
            if (order == null) return fail(400, "油气订单不存在");
            if (num(order, "orderStatus") != 0) return fail(400, "该订单已支付");
            order.addProperty("orderStatus", 3);
            order.addProperty("driverId", str(d, "id"));
            order.addProperty("driverName", str(d, "driverName"));
            order.addProperty("payTime", Records.now());
            return ok(str(order, "id"), "支付成功");
        });

        b.route("/locationPush", c -> {
            JsonObject d = c.requireDriver();
            d.addProperty("longitude", c.param("longitude"));
            d.addProperty("latitude", c.param("latitude"));
            d.addProperty("driverLocation", c.param("driverLocation"));
            d.addProperty("locationTime", Records.now());
            return ok(null);
        });

        b.route("/myVehicleList", c -> {
            JsonObject d = c.requireDriver();
            return ok(s.where("vehicles", v -> is(v, "driverId", str(d, "id"))));
        });

        b.route("/transport/submit", c -> {
            JsonObject d = c.requireDriver();
            String driverId = str(d, "id");
            JsonObject order = s.find("orders", "id", c.param("id"));
            if (order == null || !openOrders(s).contains(order)) return fail(400, "该订单已失效");
            List<JsonObject> mine = s.where("transports", t -> is(t, "driverId", driverId));
            for (JsonObject t : mine) {
                if (num(t, "transportStatus") == 2) return ok(null, "12777");
            }
            for (JsonObject t : mine) {
                if (num(t, "transportStatus") == 0) return ok(null, "12666");
            }
            JsonObject vehicle = null;
            for (JsonObject v : s.where("vehicles", v -> is(v, "driverId", driverId) && num(v, "isDriver") == 1)) vehicle = v;
            if (vehicle == null) return ok(null, "12555");
            boolean needPay = num(order, "informationFees") > 0;
            JsonObject t = s.insert("transports", obj("orderId", str(order, "id"), "driverId", driverId,
                "vehicleNumber", str(vehicle, "vehicleNumber"), "transportStatus", 0, "checkStatus", 0, "payStatus", 0,
                "withdrawStatus", 0, "infoFeePayStatus", needPay ? 0 : 1, "createTime", Records.now(),
                "takeLongitude", c.param("longitude"), "takeLatitude", c.param("latitude"),
                "takeLocation", c.param("driverLocation")));
            order.addProperty("takenNumber", (int) num(order, "takenNumber") + 1);
            return ok(obj("needPay", needPay, "transportId", str(t, "id")), "接单成功");
        });

        b.route("/driverorderhistory/page", c -> {
            JsonObject d = c.requireDriver();
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject t : Records.newestFirst(s.where("transports", t -> is(t, "driverId", str(d, "id"))), "createTime")) {
                ids.add(str(t, "orderId"));
            }
            List<JsonObject> orders = new ArrayList<>();
            for (String id : ids) {
                JsonObject o = Records.orderView(s, s.find("orders", "id", id));
                if (o != null) orders.add(o);
            }
            return ok(c.page(orders));
        });
    }
}
