/*
 * Part of the stand-in for the platform's backend: health and trip codes, the tax face check (an outside
 * service: a check stays "N" until the store marks its record's identifyRet "Y") and the WeChat pay order
 * of a waybill's information fee.
 */
package com.evravik.standin;

import static com.evravik.standin.Backend.Call.fail;
import static com.evravik.standin.Backend.Call.ok;
import static com.evravik.standin.Records.is;
import static com.evravik.standin.Records.num;
import static com.evravik.standin.Records.obj;
import static com.evravik.standin.Records.str;

import com.google.gson.JsonObject;

public final class OtherApi {
    private OtherApi() {
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/uploadHealthyORJourney", c -> {
            JsonObject d = c.requireDriver();
            String healthy = c.param("healthyCode", ""), journey = c.param("journeyCode", "");
            if (healthy.isEmpty() && journey.isEmpty()) return fail(400, "请上传健康码或行程码");
            if (!healthy.isEmpty()) d.addProperty("healthyCode", healthy);
            if (!journey.isEmpty()) d.addProperty("journeyCode", journey);
            return ok(null, "上传成功");
        });

        b.route("/taxation/getLivingMinirogramQRCode", c -> {
            JsonObject d = c.requireDriver();
            if (!is(d, "idcard", c.param("idCard")) || !is(d, "driverName", c.param("realName"))) return fail(400, "身份信息不一致");
            JsonObject check = s.insert("faceChecks", obj("driverId", str(d, "id"), "idCard", c.param("idCard"),
                "realName", c.param("realName"), "identifyRet", "N", "createTime", Records.now()));
            check.addProperty("orderNumber", "LD" + str(check, "id"));
            return ok(obj("orderNumber", str(check, "orderNumber")));
        });

        b.route("/taxation/getLivingDetectResult", c -> {
            JsonObject d = c.requireDriver();
            JsonObject check = s.find("faceChecks", "orderNumber", c.param("orderNumber"));
            if (check == null || !is(check, "driverId", str(d, "id"))) return fail(400, "核验单不存在");
            return ok(obj("orderNumber", str(check, "orderNumber"), "identifyRet", str(check, "identifyRet")));
        });

        b.route("/infoFeePay", c -> {
            JsonObject d = c.requireDriver();
            JsonObject t = Records.mine(s, "transports", c.param("id"), d);
            if (t == null) return fail(400, "运单不存在");
            if (num(t, "infoFeePayStatus") == 1) return fail(400, "信息费已支付");
            JsonObject order = s.find("orders", "id", str(t, "orderId"));
            return OilApi.wxPay(s, d, "infoFee", str(t, "id"), num(order, "informationFees"));
        });
    }
}
