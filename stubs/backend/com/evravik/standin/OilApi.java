/*
 * Part of the stand-in for the platform's backend: oil endpoints (gas station detail and fuels, the
 * driver's gas orders, the older station list, oil card top-up through WeChat pay).
 */
package com.evravik.standin;

import static com.evravik.standin.Backend.Call.fail;
import static com.evravik.standin.Backend.Call.ok;
import static com.evravik.standin.Records.is;
import static com.evravik.standin.Records.obj;
import static com.evravik.standin.Records.str;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class OilApi {
    private OilApi() {
    }

    /** Opens an unpaid WeChat pay order and answers the six values the app hands to the WeChat SDK, signed
     *  (MD5 over the sorted values and the merchant key) as WeChat checks them. Nothing is ever paid. */
    static Object wxPay(Store s, JsonObject driver, String business, String businessId, double amount) throws Exception {
        JsonObject wx = s.object("config").getAsJsonObject("wxPay");
        JsonObject pay = s.insert("payments", obj("driverId", str(driver, "id"), "business", business, "businessId", businessId,
            "amount", Records.money(amount), "paid", false, "createTime", Records.now()));
        Map<String, String> v = new TreeMap<>();
        v.put("appid", str(wx, "appId"));
        v.put("partnerid", str(wx, "partnerId"));
        v.put("prepayid", "wx" + Records.md5(str(pay, "id") + business + businessId).substring(0, 28));
        v.put("package", "Sign=WXPay");
        v.put("noncestr", Records.md5(str(pay, "id") + System.nanoTime()).substring(0, 32));
        v.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : v.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        String sign = Records.md5(text + "key=" + str(wx, "key")).toUpperCase();
        pay.addProperty("prepayid", v.get("prepayid"));
        return ok(obj("appid", v.get("appid"), "partnerid", v.get("partnerid"), "prepayid", v.get("prepayid"),
            "package", v.get("package"), "noncestr", v.get("noncestr"),
            "timestamp", v.get("timestamp"), "sign", sign), "下单成功");
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/gasmerchant/detail", c -> {
            JsonObject g = s.find("gasStations", "id", c.param("id"));
            return g == null ? fail(400, "油站不存在") : ok(g);
        });

        b.route("/gassku/list", c -> ok(c.page(s.where("gasSkus", o -> is(o, "gasId", c.param("gasId"))
            && (c.param("saleStatus", "").isEmpty() || is(o, "saleStatus", c.param("saleStatus")))))));

        // keyword: part of the order number or the fuel's name; date (yyyy-MM-dd): orders made up to that day
        b.route("/gasorder/listByDriver", c -> {
            JsonObject d = c.requireDriver();
            String keyword = c.param("keyword", ""), date = c.param("date", "");
            return ok(c.page(Records.newestFirst(s.where("gasOrders", o -> is(o, "driverId", str(d, "id"))
                && (str(o, "id").contains(keyword) || String.valueOf(str(o, "oilName")).contains(keyword))
                && (date.isEmpty() || str(o, "createTime").compareTo(date + " 23:59:59") <= 0)), "createTime")));
        });

        // the older station list: the same stations, with gasId
        b.route("/tuanyou/gasInfoPage", c -> {
            List<JsonObject> list = OrderApi.near(c, s.where("gasStations", o -> true), "gasAddressLatitude", "gasAddressLongitude", 0);
            for (JsonObject o : list) o.add("gasId", o.get("id"));
            return ok(c.page(list));
        });

        b.route("/oilCardTop", c -> {
            JsonObject d = c.requireDriver();
            double amount = c.doubleParam("amount", 0);
            if (!(amount > 0)) return fail(400, "请输入正确的充值金额");
            return wxPay(s, d, "oilCardTop", str(d, "id"), amount);
        });
    }
}
