/*
 * Part of the stand-in for the platform's backend: profile endpoints (driver certification, vehicles,
 * the bank card with its SMS code and card scan, login and oil payment passwords, trusted payees).
 */
package com.evravik.standin;

import static com.evravik.standin.Backend.Call.fail;
import static com.evravik.standin.Backend.Call.ok;
import static com.evravik.standin.Records.is;
import static com.evravik.standin.Records.num;
import static com.evravik.standin.Records.obj;
import static com.evravik.standin.Records.str;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProfileApi {
    private static final Pattern CARD_NUMBER = Pattern.compile("(?<!\\d)\\d{16,19}(?!\\d)");
    private static final String[] DRIVER_FIELDS = {"driverName", "idcard", "qualificationCertificate", "idcardFront",
        "idcardReverse", "drivingLicenseFront", "drivingLicenseReverse", "qualificationCertificateFront", "drivingLicense"};

    private ProfileApi() {
    }

    private static List<JsonObject> vehicles(Store s, JsonObject d) {
        return s.where("vehicles", v -> is(v, "driverId", str(d, "id")));
    }

    /** The card number a scanned card's file names: in its file name, else in its bytes read as text. */
    private static String cardNumber(Store s, JsonObject file) {
        Matcher m = CARD_NUMBER.matcher(String.valueOf(str(file, "originalName")));
        if (m.find()) return m.group();
        byte[] bytes = s.files.get(str(file, "id"));
        m = CARD_NUMBER.matcher(bytes == null ? "" : new String(bytes, StandardCharsets.ISO_8859_1));
        return m.find() ? m.group() : null;
    }

    /** A resident ID number: 17 digits and the check character of their weighted sum. */
    private static boolean isIdNumber(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Saves a vehicle from the form: a new one, or the driver's own one named by id; it goes to review. */
    private static Object saveVehicle(Store s, Backend.Call c) {
        JsonObject d = c.requireDriver();
        String id = c.param("id");
        JsonObject v = id == null || id.isEmpty() ? null : Records.mine(s, "vehicles", id, d);
        if (id != null && !id.isEmpty() && v == null) return fail(400, "车辆不存在");
        String plate = c.param("vehicleNumber", "");
        if (plate.isEmpty()) return fail(400, "请输入车牌号");
        for (JsonObject o : s.where("vehicles", o -> is(o, "vehicleNumber", plate))) {
            if (o != v) return fail(400, "该车牌号已被添加");
        }
        if (v == null) v = s.insert("vehicles", obj("driverId", str(d, "id"), "isDriver", vehicles(s, d).isEmpty() ? 1 : 0));
        JsonObject form = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
        form.remove("id");
        Records.put(v, form);
        v.addProperty("examineStatus", 1);
        return ok(str(v, "id"), "提交成功");
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/driver/update", c -> {
            JsonObject d = c.requireDriver();
            if (c.param("idcard") != null && !isIdNumber(c.param("idcard"))) return fail(400, "身份证号码不正确");
            for (String f : DRIVER_FIELDS) if (c.param(f) != null) d.addProperty(f, c.param(f));
            d.addProperty("examineStatus", "1");
            d.addProperty("remark", (String) null);
            return ok(null, "提交成功");
        });

        b.route("/vehicle/detail", c -> {
            JsonObject d = c.requireDriver();
            String id = c.param("id");
            JsonObject v = null;
            if (id != null && !id.isEmpty()) v = Records.mine(s, "vehicles", id, d);
            else for (JsonObject o : vehicles(s, d)) if (v == null || num(o, "isDriver") == 1) v = o;
            return v == null ? ok(null, "暂无车辆") : ok(v);
        });
        b.route("/vehicle/save", c -> saveVehicle(s, c));
        b.route("/vehicle/edit", c -> saveVehicle(s, c));
        b.route("/vehicle/submit", c -> saveVehicle(s, c));

        b.route("/myVehicleList/binding", c -> {
            JsonObject d = c.requireDriver();
            JsonObject v = Records.mine(s, "vehicles", c.param("id"), d);
            if (v == null) return fail(400, "车辆不存在");
            for (JsonObject o : vehicles(s, d)) o.addProperty("isDriver", o == v ? 1 : 0);
            return ok(null, "设置成功");
        });

        b.route("/myVehicleList/del", c -> {
            JsonObject d = c.requireDriver();
            JsonObject v = Records.mine(s, "vehicles", c.param("id"), d);
            if (v == null) return fail(400, "车辆不存在");
            for (JsonObject t : s.where("transports", t -> is(t, "driverId", str(d, "id")))) {
                double st = num(t, "transportStatus");
                if ((st == 0 || st == 2) && is(t, "vehicleNumber", str(v, "vehicleNumber"))) return fail(400, "该车辆有未完成的运单，不能删除");
            }
            s.remove("vehicles", v);
            return ok(null, "删除成功");
        });

        b.route("/bankcard/detail", c -> {
            JsonObject d = c.requireDriver();
            return ok(s.where("bankCards", o -> is(o, "driverId", str(d, "id"))));
        });

        b.route("/bankcard/submit", c -> {
            JsonObject d = c.requireDriver();
            if (!AccountApi.useSms(s, c.param("ownerPhone"), "bankAccount", c.param("smsCode"))) return fail(400, "验证码错误");
            if (c.param("bankAccount", "").isEmpty() || c.param("owner", "").isEmpty()) return fail(400, "请填写完整的银行卡信息");
            // one card per driver: a new card replaces the old one
            List<JsonObject> cards = s.where("bankCards", o -> is(o, "driverId", str(d, "id")));
            JsonObject card = cards.isEmpty() ? s.insert("bankCards", obj("driverId", str(d, "id"))) : cards.get(0);
            for (String f : new String[] {"owner", "bankAccount", "bankName", "bankCode", "rcvBankName", "rcvBankCode", "ownerPhone"}) {
                card.addProperty(f, c.param(f));
            }
            return ok(null, "绑定成功");
        });

        b.route("/bankcard/remove", c -> {
            JsonObject card = Records.mine(s, "bankCards", c.param("id"), c.requireDriver());
            if (card == null) return fail(400, "银行卡不存在");
            s.remove("bankCards", card);
            return ok(null, "解绑成功");
        });

        b.route("/getDriverPhone", c -> ok(str(c.requireDriver(), "telephone")));

        b.route("/sendSms/getAliSms_bankAccount", c -> {
            String phone = c.param("phone", "");
            if (!phone.matches("1\\d{10}")) return fail(400, "手机号不正确");
            AccountApi.issueSms(s, phone, "bankAccount"); // the code goes to the phone only
            return ok(null, "验证码已发送");
        });

        b.route("/ocrinfo/bankcard", c -> {
            String link = c.param("imgUrl", "");
            JsonObject file = s.find("files", "link", link);
            String number = file == null ? null : cardNumber(s, file);
            if (number == null) return fail(400, "未能识别银行卡，请重新拍摄");
            String bank = null;
            for (JsonObject bin : s.where("cardBins", o -> true)) {
                if (number.startsWith(str(bin, "prefix"))) bank = str(bin, "bankName");
            }
            return ok(obj("cardNumber", number, "bankName", bank));
        });

        b.route("/update-password", c -> {
            JsonObject d = c.requireDriver();
            if (!is(d, "password", c.param("oldPassword"))) return fail(400, "原密码不正确");
            String np = c.param("newPassword", "");
            if (np.isEmpty() || !np.equals(c.param("newPassword1"))) return fail(400, "两次输入的新密码不一致");
            d.addProperty("password", np);
            return ok(null, "修改成功");
        });

        b.route("/addOilPayPwd", c -> {
            JsonObject d = c.requireDriver();
            if (str(d, "oilPayPwd") != null) return fail(400, "已设置油卡密码，请使用修改密码");
            String pwd = c.param("oilPayPwd", "");
            if (!pwd.matches("\\d{6}")) return fail(400, "油卡密码为6位数字");
            d.addProperty("oilPayPwd", pwd);
            return ok(null, "设置成功");
        });

        b.route("/editOilPayPwd", c -> {
            JsonObject d = c.requireDriver();
            if (str(d, "oilPayPwd") == null) return fail(400, "尚未设置油卡密码");
            if (!is(d, "oilPayPwd", c.param("oldOilPayPwd"))) return fail(400, "原密码不正确");
            String pwd = c.param("oilPayPwd", "");
            if (!pwd.matches("\\d{6}")) return fail(400, "油卡密码为6位数字");
            d.addProperty("oilPayPwd", pwd);
            return ok(null, "修改成功");
        });

        b.route("/oilPayPwdIsTrue", c -> ok(is(c.requireDriver(), "oilPayPwd", c.param("oilPayPwd"))));

        b.route("/leaderList", c -> {
            JsonObject d = c.requireDriver();
            return ok(s.where("leaders", o -> is(o, "driverId", str(d, "id"))));
        });

        b.route("/relieveDeal", c -> {
            JsonObject d = c.requireDriver();
            List<JsonObject> mine = s.where("leaders", o -> is(o, "driverId", str(d, "id")) && is(o, "leaderId", c.param("leaderId")));
            if (mine.isEmpty()) return fail(400, "委托关系不存在");
            s.remove("leaders", mine.get(0));
            return ok(null, "解除成功");
        });
    }
}
