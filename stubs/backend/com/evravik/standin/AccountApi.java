/*
 * Part of the stand-in for the platform's backend: launch and account endpoints (dictionaries, log in,
 * tenant switches, register, SMS codes, password reset by code, customer service info, the driver's own
 * record, removing the account).
 */
package com.evravik.standin;

import static com.evravik.standin.Backend.Call.fail;
import static com.evravik.standin.Backend.Call.ok;
import static com.evravik.standin.Records.is;
import static com.evravik.standin.Records.obj;
import static com.evravik.standin.Records.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    /** Issues a fresh 6-digit code for the phone and purpose, replacing an older one. */
    static String issueSms(Store store, String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.table("smsCodes").remove(smsRecord(store, phone, purpose));
        store.insert("smsCodes", obj("phone", phone, "purpose", purpose, "code", code, "createTime", Records.now()));
        return code;
    }

    /** True when the code is the last one sent to the phone for the purpose; a code works once. */
    static boolean useSms(Store store, String phone, String purpose, String code) {
        JsonObject r = smsRecord(store, phone, purpose);
        if (r == null || code == null || !code.equals(str(r, "code"))) return false;
        store.remove("smsCodes", r);
        return true;
    }

    private static JsonObject smsRecord(Store store, String phone, String purpose) {
        for (JsonObject r : store.where("smsCodes", o -> is(o, "phone", phone) && is(o, "purpose", purpose))) return r;
        return null;
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/dict-biz/dictionary", c -> {
            JsonElement list = s.object("dictionaries").get(c.param("code", ""));
            return ok(list == null ? new JsonArray() : list);
        });

        b.route("/oauth/token", c -> {
            JsonObject d = s.find("drivers", "idcard", c.param("username"));
            Map<String, Object> m = new LinkedHashMap<>();
            if (d == null || !is(d, "password", String.valueOf(c.param("password")).toLowerCase())) {
                m.put("error_code", 400);
                m.put("error_description", "用户名或密码不正确");
                return m;
            }
            m.put("access_token", s.issueToken(d));
            m.put("token_type", "bearer");
            m.put("refresh_token", s.issueToken(d));
            m.put("expires_in", 7200);
            m.put("real_name", str(d, "driverName"));
            m.put("user_id", str(d, "id"));
            m.put("tenant_id", str(d, "tenantId"));
            m.put("account", str(d, "idcard"));
            return m;
        });

        b.route("/tenantoffconfig/booleanByCode", c -> {
            JsonElement v = s.object("config").get(c.param("code", ""));
            return ok(v != null && v.isJsonPrimitive() && v.getAsBoolean());
        });

        b.route("/driver/register", c -> {
            String name = c.param("driverName"), idcard = c.param("idcard"), phone = c.param("telephone");
            String password = c.param("password"), plate = c.param("vehicleNumber");
            if (name == null || idcard == null || phone == null || password == null || name.isEmpty() || password.isEmpty()) {
                return fail(400, "请填写完整的注册信息");
            }
            if (s.find("drivers", "idcard", idcard) != null) return fail(400, "该身份证号已注册，请直接登录");
            if (s.find("drivers", "telephone", phone) != null) return fail(400, "该手机号已被其他账号使用");
            JsonObject d = s.insert("drivers", obj("driverName", name, "idcard", idcard, "telephone", phone,
                "password", Records.md5(password), "tenantId", c.param("tenantId", str(s.object("tenant"), "tenantId")),
                "examineStatus", "0", "createTime", Records.now()));
            if (plate != null && !plate.isEmpty()) {
                s.insert("vehicles", obj("driverId", str(d, "id"), "vehicleNumber", plate, "isDriver", 1, "examineStatus", 0));
            }
            return ok(null, "注册成功");
        });

        b.route("/getPhone", c -> {
            JsonObject d = s.find("drivers", "idcard", c.param("idCard"));
            return d == null ? fail(400, "未查询到该身份证号的司机") : ok(str(d, "telephone"), "查询成功");
        });

        b.route("/sendSms/getAliSms", c -> {
            String phone = c.param("phone", "");
            JsonObject d = s.find("drivers", "idcard", c.param("idCard"));
            if (d != null && !is(d, "telephone", phone)) return fail(400, "手机号与身份证号不匹配");
            if (!phone.matches("1\\d{10}")) return fail(400, "手机号不正确");
            issueSms(s, phone, "password"); // the code goes to the phone only
            return ok(null, "验证码已发送");
        });

        b.route("/resetPasswordByCode", c -> {
            JsonObject d = s.find("drivers", "idcard", c.param("idCard"));
            if (d == null || !is(d, "telephone", c.param("phone"))) return fail(400, "未查询到该司机");
            if (!useSms(s, c.param("phone"), "password", c.param("smsCode"))) return fail(400, "验证码不正确");
            // the app sends no new password: the platform resets it by its rule (prefix + the ID number's tail)
            JsonObject rule = s.object("config").getAsJsonObject("resetPassword");
            String idcard = str(d, "idcard");
            int tail = rule.get("idTail").getAsInt();
            d.addProperty("password", Records.md5(str(rule, "prefix") + idcard.substring(idcard.length() - tail)));
            return ok(null, str(rule, "message"));
        });

        b.route("/tenant/info", c -> ok(s.object("tenant")));

        b.route("/driver/detail", c -> ok(Records.driverView(c.requireDriver())));

        b.route("/driver/remove", c -> {
            JsonObject d = c.requireDriver();
            if (!is(d, "id", c.param("ids"))) return fail(400, "只能注销自己的账号");
            s.remove("drivers", d);
            return ok(null, "账号已注销");
        });
    }
}
