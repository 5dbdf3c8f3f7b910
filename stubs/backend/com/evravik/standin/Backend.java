/*
 * Stand-in for the freight platform's backend (the real server can't be had here): a small HTTP and HTTPS
 * server on 127.0.0.1 (JDK HttpServer, TLS from Conscrypt) that answers every endpoint the app calls, by
 * path whatever the host, with real behaviour on one in-memory Store seeded from stubs/backend/seed.json.
 * The app's placeholder hosts reach it through settings only (surefire's argLine: a hosts file and a trust
 * store made at build time). Each area of the app registers its endpoints in its own *Api class.
 */
package com.evravik.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend implements AutoCloseable {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: turns a call into the object sent back as JSON (a byte[] is sent as it is). */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    public final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final List<String> secure = new ArrayList<>();
    private final List<String> failing = new ArrayList<>();
    private HttpServer http;
    private HttpsServer https;

    public Backend(Store store) {
        this.store = store;
        AccountApi.register(this);
        OrderApi.register(this);
        WaybillApi.register(this);
        MoneyApi.register(this);
        ProfileApi.register(this);
        InfoApi.register(this);
        OilApi.register(this);
        OtherApi.register(this);
    }

    /** Starts on 127.0.0.1 (or the standin.ip setting): ports 80 and 443 with the key store and password of the JVM's trust settings. */
    public static Backend start(Store store) throws Exception {
        return new Backend(store).listen(80, 443, System.getProperty("javax.net.ssl.trustStore"),
            System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray());
    }

    public Backend listen(int httpPort, int httpsPort, String keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        // Conscrypt: under Robolectric the JDK's own TLS server drops every connection
        SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        tls.init(kmf.getKeyManagers(), null, null);
        String ip = System.getProperty("standin.ip", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(ip, httpPort), 0);
        https = HttpsServer.create(new InetSocketAddress(ip, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        http.createContext("/", this::serve);
        https.createContext("/", this::serve);
        http.start();
        https.start();
        return this;
    }

    /** Registers an endpoint by the end of its path ("/mobile/driver/detail"): the app names one endpoint
     *  under several hosts and service prefixes. The longest matching suffix wins. A key ending in "*"
     *  ("/files/*") matches every path holding the part before the star (served files and pages). */
    public void route(String pathSuffix, Route route) {
        routes.put(pathSuffix, route);
    }

    /** The paths called so far, oldest first ("GET /api/httx-driver/mobile/driver/detail"). */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    /** The calls of calls() that came over TLS. */
    public synchronized List<String> secureCalls() {
        return new ArrayList<>(secure);
    }

    /** The next call whose path ends so gets 502 and a plain-text page, as from a gateway that lost the server. */
    public synchronized void failNext(String pathSuffix) {
        failing.add(pathSuffix);
    }

    private Route find(String path) {
        Route best = null;
        int len = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            boolean hit = key.endsWith("*") ? path.contains(key.substring(0, key.length() - 1)) : path.endsWith(key);
            if (hit && key.length() > len) {
                best = e.getValue();
                len = key.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Call call = new Call(ex, store);
            boolean down;
            synchronized (this) {
                log.add(call.method + " " + call.path);
                if (ex instanceof HttpsExchange) secure.add(call.method + " " + call.path);
                down = failing.removeIf(call.path::endsWith);
            }
            Route route = find(call.path);
            Object out;
            synchronized (store) {
                // written inside the lock: answers may hold the store's own records
                if (route == null) {
                    status = 404;
                    out = Call.fail(404, "no such endpoint: " + call.path);
                } else if (down) {
                    out = new Call.Raw(502, "text/plain; charset=utf-8", "Bad Gateway".getBytes(StandardCharsets.UTF_8));
                } else {
                    out = route.handle(call);
                }
                body = out instanceof Call.Raw ? ((Call.Raw) out).bytes : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
            if (out instanceof Call.Raw) {
                type = ((Call.Raw) out).type;
                status = ((Call.Raw) out).status;
            }
        } catch (Unauthorized e) {
            status = 401;
            body = GSON.toJson(Call.fail(401, "请求未授权")).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(Call.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    /** One request: its parameters from the query, a form, a JSON body or a multipart body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String scheme;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public JsonElement json;
        private final HttpExchange ex;
        private final Store store;

        Call(HttpExchange ex, Store store) throws IOException {
            this.ex = ex;
            this.store = store;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            scheme = ex instanceof HttpsExchange ? "https" : "http";
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (raw.length == 0) return;
            if (ct.startsWith("application/json")) {
                json = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (ct.startsWith("multipart/form-data")) {
                parseMultipart(raw, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name, double def) {
            try {
                return Double.parseDouble(param(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The JSON body's member as it was sent (arrays and objects too), or null. */
        public JsonElement jsonMember(String name) {
            return json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
        }

        /** The driver whose token the request carries ("Authorization: bearer <token>"), or null. */
        public JsonObject driver() {
            String auth = header("Authorization");
            if (auth == null) auth = header("Blade-Auth");
            if (auth == null) return null;
            String token = auth.substring(auth.lastIndexOf(' ') + 1);
            return store.driverRecord(token);
        }

        /** The caller's driver, or an exception that answers 401 like the real server. */
        public JsonObject requireDriver() {
            JsonObject d = driver();
            if (d == null) throw new Unauthorized();
            return d;
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** The platform's envelope: {code, success, msg, data}. */
        public static Map<String, Object> ok(Object data) {
            return ok(data, "操作成功");
        }

        public static Map<String, Object> ok(Object data, String msg) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("success", true);
            m.put("msg", msg);
            m.put("data", data);
            return m;
        }

        public static Map<String, Object> fail(int code, String msg) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("success", false);
            m.put("msg", msg);
            m.put("data", null);
            return m;
        }

        /** A page of records as the app's PageBean reads it, from 1-based current and size. */
        public Map<String, Object> page(List<?> all) {
            int current = Math.max(1, intParam("current", 1));
            int size = Math.max(1, intParam("size", 10));
            int from = Math.min(all.size(), (current - 1) * size);
            int to = Math.min(all.size(), from + size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("records", new ArrayList<>(all.subList(from, to)));
            m.put("total", all.size());
            m.put("current", current);
            m.put("size", size);
            m.put("pages", (all.size() + size - 1) / size);
            return m;
        }

        /** A body sent as it is (files, pages). */
        public static final class Raw {
            final int status;
            final String type;
            final byte[] bytes;

            public Raw(int status, String type, byte[] bytes) {
                this.status = status;
                this.type = type;
                this.bytes = bytes;
            }
        }
    }

    /** Thrown by Call.requireDriver: answered as the platform's 401. */
    public static final class Unauthorized extends RuntimeException {
    }
}
