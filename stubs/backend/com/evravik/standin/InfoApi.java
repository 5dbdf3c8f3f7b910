/*
 * Part of the stand-in for the platform's backend: information endpoints (notices, complaints, the
 * e-contracts of the driver's waybills as served PDFs, entrust protocols as served images, shipper comments)
 * and the agreement / FAQ / contract pages the app opens in a WebView, built from the seed's texts.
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
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class InfoApi {
    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)\\}");
    private static final String BASE = "http://freight.example";

    private InfoApi() {
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** One of the seed's pages as HTML: {field} is filled from values, else left as a span the page's script
     *  fills from the app's bridge (the contract sheet). */
    static byte[] page(JsonObject page, Map<String, String> values) {
        StringBuilder body = new StringBuilder();
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            Matcher m = FIELD.matcher(escape(p.getAsString()));
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String v = values.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? escape(v) : "<span id=\"" + m.group(1) + "\"></span>"));
            }
            m.appendTail(sb);
            body.append("<p>").append(sb).append("</p>\n");
        }
        String title = escape(str(page, "title"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>" + title + "</title></head><body><h3>" + title + "</h3>\n" + body
            + "<script>try{var d=JSON.parse(android_bridge.getContractJson());for(var k in d){var e=document.getElementById(k);"
            + "if(e)e.textContent=d[k];}}catch(e){}</script></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A PNG image of the lines (ASCII text, black on white). */
    static byte[] png(String... lines) throws java.io.IOException {
        BufferedImage img = new BufferedImage(640, 40 + 30 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 20, 40 + 30 * i);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF holding the lines (ASCII text, Helvetica). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    public static void register(Backend b) {
        Store s = b.store;

        b.route("/notice/list", c -> ok(c.page(Records.newestFirst(s.where("notices", o -> true), "createTime"))));
        b.route("/notice/detail", c -> {
            JsonObject n = s.find("notices", "id", c.param("id"));
            return n == null ? fail(400, "公告不存在") : ok(n);
        });

        b.route("/complaintlist", c -> {
            JsonObject d = c.requireDriver();
            return ok(c.page(Records.newestFirst(s.where("complaints", o -> is(o, "driverId", str(d, "id"))), "createTime")));
        });
        b.route("/complaintdetail", c -> {
            JsonObject o = Records.mine(s, "complaints", c.param("id"), c.requireDriver());
            return o == null ? fail(400, "投诉不存在") : ok(o);
        });

        // the e-contract of each waybill taken; once loaded it is signed and served as a PDF
        b.route("/contractListPdf", c -> {
            JsonObject d = c.requireDriver();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.where("transports", t -> is(t, "driverId", str(d, "id")) && num(t, "transportStatus") != 1)) {
                JsonObject v = Records.transportView(s, t);
                out.add(obj("transportId", str(t, "id"), "sendCityName", str(v, "sendCityName"), "sendDistrictName", str(v, "sendDistrictName"),
                    "receiveCityName", str(v, "receiveCityName"), "receiveDistrictName", str(v, "receiveDistrictName"),
                    "sendAddress", str(v, "sendAddress"), "receiveAddress", str(v, "receiveAddress"), "productName", str(v, "productName"),
                    "createTime", str(t, "createTime"),
                    "contractFilePath", num(t, "transportStatus") == 0 ? null : BASE + "/contract/" + str(t, "id") + ".pdf"));
            }
            return ok(c.page(Records.newestFirst(out, "createTime")));
        });
        b.route("/contract/*", c -> {
            String id = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".pdf", "");
            JsonObject t = s.find("transports", "id", id);
            if (t == null || num(t, "transportStatus") == 0 || num(t, "transportStatus") == 1) {
                return new Backend.Call.Raw(404, "text/plain", "no such contract".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject v = Records.transportView(s, t);
            JsonObject d = s.find("drivers", "id", str(t, "driverId"));
            return new Backend.Call.Raw(200, "application/pdf", pdf("Transport contract No. " + id, "Order No. " + str(t, "orderId"),
                "Driver ID No. " + str(d, "idcard"), "Unit price " + str(v, "driverGetUnitPrice") + " CNY",
                "Signed " + str(t, "despatchActualTime")));
        });

        b.route("/receiverProtocolList", c -> {
            JsonObject d = c.requireDriver();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.where("leaders", o -> is(o, "driverId", str(d, "id")))) {
                out.add(obj("id", str(l, "leaderId"), "protocolName", "委托收款协议（" + str(l, "name") + "）",
                    "createTime", str(l, "createTime"), "protocolFilePath", BASE + "/protocol/" + str(l, "leaderId") + ".png"));
            }
            return ok(c.page(out));
        });

        // the signed entrust protocol of a trusted payee, served as an image (the app shows it as one)
        b.route("/protocol/*", c -> {
            String id = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".png", "");
            JsonObject l = s.find("leaders", "leaderId", id);
            if (l == null) return new Backend.Call.Raw(404, "text/plain", "no such protocol".getBytes(StandardCharsets.UTF_8));
            JsonObject d = s.find("drivers", "id", str(l, "driverId"));
            return new Backend.Call.Raw(200, "image/png", png("Entrust protocol No. " + id, "Principal (driver) ID No. " + str(d, "idcard"),
                "Agent phone " + str(l, "phone"), "The agent collects the principal's freight.", "Signed " + str(l, "createTime")));
        });

        b.route("/xieyi/*", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".html", "");
            JsonObject page = s.object("pages").getAsJsonObject(name.replaceFirst("^(sj-|dr)", ""));
            return page == null ? new Backend.Call.Raw(404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8))
                : new Backend.Call.Raw(200, "text/html; charset=utf-8", page(page, new HashMap<>()));
        });

        b.route("/customer/valuate", c -> ok(c.page(Records.newestFirst(
            s.where("comments", o -> is(o, "customerId", c.param("customerId"))), "createTime"))));

        b.route("/transport/valuate", c -> {
            JsonObject d = c.requireDriver();
            JsonObject t = Records.mine(s, "transports", c.param("transportId", c.param("id")), d);
            if (t == null) return fail(400, "运单不存在");
            double st = num(t, "transportStatus");
            if (st == 0 || st == 1 || st == 2) return fail(400, "运单完成后才能评价");
            if (!s.where("comments", o -> is(o, "transportId", str(t, "id"))).isEmpty()) return fail(400, "该运单已评价");
            String name = str(d, "driverName");
            s.insert("comments", obj("customerId", str(Records.transportView(s, t), "customerId"), "transportId", str(t, "id"),
                "driverName", name.charAt(0) + "**", "content", c.param("content", ""), "score", c.param("score", "5"),
                "createTime", Records.now()));
            return ok(null, "评价成功");
        });
    }
}
