/*
 * Part of the stand-in for the platform's backend: waybill endpoints (the driver's waybill list with its
 * filters, detail, cancel, loading and unloading reports with photos, file upload and the served files,
 * the seed's placeholder pictures, the carriers that weigh at unloading).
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
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public final class WaybillApi {
    private WaybillApi() {
    }

    /** The caller's waybill named by the "id" parameter, or null. */
    static JsonObject waybill(Store s, Backend.Call c) {
        return Records.mine(s, "transports", c.param("id"), c.requireDriver());
    }

    private static boolean contains(JsonObject v, String text, String... fields) {
        if (text == null || text.isEmpty()) return true;
        for (String f : fields) {
            if (String.valueOf(str(v, f)).contains(text)) return true;
        }
        return false;
    }

    private static boolean matches(Backend.Call c, JsonObject v, String... fields) {
        for (String f : fields) {
            String want = c.param(f, "");
            if (!want.isEmpty() && num(v, f) != Double.parseDouble(want)) return false;
        }
        return true;
    }

    /** Keeps a report's member: the JSON body's value as sent (lists of photos too). */
    private static void keep(Backend.Call c, JsonObject t, String... fields) {
        for (String f : fields) {
            JsonElement e = c.jsonMember(f);
            if (e == null && c.param(f) != null) t.addProperty(f, c.param(f));
            else if (e != null) t.add(f, e);
        }
    }

    /** Whether a report carries at least one photo in the list member. */
    private static boolean hasPhotos(Backend.Call c, String field) {
        JsonElement e = c.jsonMember(field);
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0;
    }

    /** A report on a waybill under review or rejected sends it (back) to review. */
    private static void backToReview(JsonObject t) {
        if (num(t, "transportStatus") == 5) t.addProperty("transportStatus", 4);
        if (num(t, "transportStatus") == 4) t.addProperty("checkStatus", 1);
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/transport/list", c -> {
            JsonObject d = c.requireDriver();
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject t : s.where("transports", t -> is(t, "driverId", str(d, "id")))) {
                JsonObject v = Records.transportView(s, t);
                if (matches(c, v, "transportStatus", "checkStatus", "payStatus", "withdrawStatus")
                    && contains(v, c.param("vehicleNumber"), "vehicleNumber")
                    && String.valueOf(str(v, "createTime")).startsWith(c.param("queryDate", ""))
                    && contains(v, c.param("sendAddress"), "sendAddress", "sendProvinceName", "sendCityName", "sendDistrictName")
                    && contains(v, c.param("receiveAddress"), "receiveAddress", "receiveProvinceName", "receiveCityName", "receiveDistrictName")) {
                    views.add(v);
                }
            }
            return ok(c.page(Records.newestFirst(views, "createTime")));
        });

        b.route("/transport/detail", c -> {
            JsonObject t = waybill(s, c);
            return t == null ? fail(400, "运单不存在") : ok(Records.transportView(s, t));
        });

        b.route("/transport/cancel", c -> {
            JsonObject t = waybill(s, c);
            if (t == null) return fail(400, "运单不存在");
            if (num(t, "transportStatus") != 0) return fail(400, "已装货的运单不能取消");
            t.addProperty("transportStatus", 1);
            t.addProperty("cancelTime", Records.now());
            keep(c, t, "longitude", "latitude", "driverLocation");
            JsonObject order = s.find("orders", "id", str(t, "orderId"));
            if (order != null) order.addProperty("takenNumber", Math.max(0, (int) num(order, "takenNumber") - 1));
            return ok(null, "取消成功");
        });

        b.route("/transport/loading", c -> {
            JsonObject t = waybill(s, c);
            if (t == null) return fail(400, "运单不存在");
            int status = (int) num(t, "transportStatus");
            if (status != 0 && status != 2 && status != 4 && status != 5) return fail(400, "当前运单状态不能装货");
            if (!hasPhotos(c, "despatchAttach")) return fail(400, "请上传装货凭证");
            String time = c.param("despatchActualTime", c.param("despatchActualDateTime", Records.now()));
            t.addProperty("despatchActualTime", time);
            t.addProperty("despatchActualDateTime", time);
            keep(c, t, "despatchActual", "despatchAttach", "upSealAttach", "sendLongitude", "sendLatitude", "driverLocation");
            if (status == 0) t.addProperty("transportStatus", 2);
            backToReview(t);
            return ok(null, status == 0 ? "装货成功" : "装货信息已补录");
        });

        b.route("/transport/unloading", c -> {
            JsonObject t = waybill(s, c);
            if (t == null) return fail(400, "运单不存在");
            int status = (int) num(t, "transportStatus");
            if (status != 2 && status != 4 && status != 5) return fail(400, "当前运单状态不能卸货");
            if (!hasPhotos(c, "receiptAttach")) return fail(400, "请上传卸货凭证");
            String time = c.param("goodsReceiptTime", c.param("goodsReceiptDateTime", Records.now()));
            t.addProperty("goodsReceiptTime", time);
            t.addProperty("goodsReceiptDateTime", time);
            keep(c, t, "goodsReceipt", "receiptAttach", "downSealAttach", "receiveLongitude", "receiveLatitude",
                "driverLocation", "weightNo", "operator", "roughWeight", "tare");
            // the freight: unit price per ton of goods received, or per truck
            JsonObject order = s.find("orders", "id", str(t, "orderId"));
            double price = num(order, "driverGetUnitPrice");
            double freight = is(order, "productUnit", "1") ? price * num(t, "goodsReceipt") : price;
            t.addProperty("driverRealPrice", Records.money(freight));
            t.addProperty("shouldWithdraw", Records.money(freight));
            if (status == 2) {
                t.addProperty("transportStatus", 3);
                t.addProperty("checkStatus", 1);
            }
            backToReview(t);
            return ok(null, status == 2 ? "卸货成功" : "卸货信息已补录");
        });

        b.route("/oss/endpoint/put-file", c -> {
            byte[] bytes = c.files.get("file");
            if (bytes == null) return fail(400, "请选择上传的文件");
            String original = c.fileNames.get("file");
            String id = s.newId();
            s.files.put(id, bytes);
            String link = "http://freight.example/files/" + id;
            String type = URLConnection.guessContentTypeFromName(original);
            JsonObject f = s.insert("files", obj("id", id, "link", link, "attachId", id, "domain", "http://freight.example",
                "name", "upload/" + id + "-" + original, "originalName", original,
                "contentType", type == null ? "application/octet-stream" : type, "createTime", Records.now()));
            return ok(f);
        });

        b.route("/files/*", c -> {
            String id = c.path.substring(c.path.lastIndexOf('/') + 1);
            JsonObject f = s.find("files", "id", id);
            byte[] bytes = s.files.get(id);
            return bytes == null ? new Backend.Call.Raw(404, "text/plain", "no such file".getBytes())
                : new Backend.Call.Raw(200, str(f, "contentType"), bytes);
        });

        // the seed's pictures (logos, banners, certificates): a solid square whose colour comes from the name
        b.route("/img/*", c -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (c.path.hashCode() & 0xbfbfbf);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Backend.Call.Raw(200, "image/png", out.toByteArray());
        });

        b.route("/properties/getPassCarrierId", c -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject o : s.where("carriers", o -> num(o, "weighOff") == 1)) ids.add(str(o, "id"));
            return ok(ids);
        });
    }
}
