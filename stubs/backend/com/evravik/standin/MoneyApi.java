/*
 * Part of the stand-in for the platform's backend: money endpoints (the driver's balance, account history,
 * withdrawing the freight of paid waybills, and the older history pages).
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MoneyApi {
    private MoneyApi() {
    }

    /** The waybills whose freight is paid to the driver's account and not withdrawn yet. */
    static List<JsonObject> withdrawable(Store s, JsonObject d) {
        return s.where("transports", t -> is(t, "driverId", str(d, "id")) && num(t, "payStatus") == 4 && num(t, "withdrawStatus") == 0);
    }

    /** The driver's account history (newest first), each row with its waybill's places. */
    static List<JsonObject> history(Store s, JsonObject d, String businessType, String inOut) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : s.where("accountHistory", h -> is(h, "driverId", str(d, "id"))
            && (businessType == null || is(h, "businessType", businessType)) && (inOut == null || is(h, "inOut", inOut)))) {
            JsonObject t = s.find("transports", "id", str(h, "transportId"));
            JsonObject v = t == null ? new JsonObject() : Records.transportView(s, t);
            v.remove("order");
            Records.put(v, h);
            v.add("businessId", h.get("transportId"));
            v.add("amount", h.get("changeAmount"));
            out.add(v);
        }
        return Records.newestFirst(out, "createTime");
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/account/detail", c -> {
            double sum = 0;
            for (JsonObject t : withdrawable(s, c.requireDriver())) sum += num(t, "driverRealPrice");
            return ok(obj("sysBalance", Records.money(sum)));
        });

        b.route("/account/history/list", c -> ok(c.page(history(s, c.requireDriver(), null, c.param("tradeType")))));
        b.route("/transfer/list", c -> ok(c.page(history(s, c.requireDriver(), null, c.param("inOut")))));

        // the older pages answer a bare page: {records, total}
        b.route("/sysDriverAccountRechargePage", c -> c.page(history(s, c.requireDriver(), "0", null)));
        b.route("/sysDriverWithdrawPage", c -> c.page(history(s, c.requireDriver(), "1", null)));

        b.route("/withdraw", c -> {
            JsonObject d = c.requireDriver();
            List<String> ids = new ArrayList<>();
            for (String id : c.param("transportIds", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            JsonElement old = c.jsonMember("transportId");
            if (old != null && old.isJsonArray()) for (JsonElement e : old.getAsJsonArray()) ids.add(e.getAsString());
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject t : withdrawable(s, d)) if (ids.contains(str(t, "id"))) chosen.add(t);
            if (chosen.isEmpty() || chosen.size() != ids.size()) return fail(400, "请选择可提现的运单");
            if (s.where("bankCards", o -> is(o, "driverId", str(d, "id"))).isEmpty()) return ok(null, "12888");
            double fee = num(s.object("config"), "withdrawFee"), total = 0, fees = 0;
            for (JsonObject t : chosen) {
                double f = num(Records.orderView(s, s.find("orders", "id", str(t, "orderId"))), "withdrawFeeOff") == 1 ? fee : 0;
                t.addProperty("withdrawStatus", 1);
                t.addProperty("transportStatus", 10);
                t.addProperty("withdrawFee", Records.money(f));
                s.insert("accountHistory", obj("driverId", str(d, "id"), "transportId", str(t, "id"), "businessType", "1",
                    "inOut", 1, "changeAmount", str(t, "driverRealPrice"), "tradeState", "1", "createTime", Records.now(),
                    "remark", "手续费" + Records.money(f) + "元"));
                total += num(t, "driverRealPrice");
                fees += f;
            }
            Map<String, String> sum = new LinkedHashMap<>();
            sum.put("amount", Records.money(total));
            sum.put("fee", Records.money(fees));
            sum.put("actualAmount", Records.money(total - fees));
            return ok(sum, "提现申请已提交");
        });
    }
}
