/*
 * Stand-in replacement of the app's backend (the real one can't be had): a small local HTTP server
 * for development and tests. It listens on 127.0.0.1 only and computes every answer from its own
 * state, the request's parameters and the seed data in stub-seed.json. Not part of the app.
 */
package com.qualedex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The server: HTTP plumbing, request parsing (query, form, multipart), the {code, msg, data}
 * envelope, the route table, and the served images (placeholders, captcha pictures and uploads).
 * Routes live in {@link AccountRoutes} and {@link CatalogRoutes}; state and seed in {@link Store}.
 * <p>
 * Start in a test: {@code ApiServer s = new ApiServer(0).start(); s.getBaseUrl(); s.lastSmsCode(m)}.
 * Alone: {@code java com.qualedex.stub.ApiServer [port]} (default 8066).
 */
public class ApiServer {

    interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A failure answer: code, message and optional data, sent as {code, msg, data}. */
    static class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** An answer's body and content type. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        Raw(JSONObject json) {
            this("application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An uploaded file part. */
    static class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters (query, form, multipart fields), files and caller. */
    static class Call {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final HttpExchange exchange;
        final Store store;

        Call(HttpExchange exchange, Store store) {
            this.exchange = exchange;
            this.store = store;
            this.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String token() {
            return header("X-Token");
        }

        /** The logged-in account, or null. */
        JSONObject user() {
            return store.sessions.get(token());
        }

        JSONObject requireUser() {
            JSONObject u = user();
            if (u == null) {
                throw new ApiError(401, "请先登录");
            }
            return u;
        }

        /** Who the per-caller counters count: the account, else the client address. */
        String who() {
            JSONObject u = user();
            return u != null ? "u" + u.optString("user_id") : exchange.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    /** Web pages the app shows in its WebView; each route answers the page's HTML. */
    private final Map<String, Route> pages = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
    }

    public ApiServer start() {
        http.start();
        System.out.println("[stub] API server on " + getBaseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's API base-URL setting takes, e.g. http://127.0.0.1:8066/ (ends in a slash). */
    public String getBaseUrl() {
        return store.base;
    }

    /** The last SMS code "sent" to the mobile, or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** The last captcha the server asked for, or null. */
    public String lastCaptcha() {
        return store.lastCaptcha();
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    void page(String path, Route route) {
        pages.put(path, route);
    }

    /** A plain HTML page: a heading and one paragraph per line, escaped. */
    static String html(String title, String... lines) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body><h3>").append(escape(title)).append("</h3>");
        for (String line : lines) {
            b.append("<p>").append(escape(line)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            try {
                Call call = new Call(ex, store);
                parse(call);
                synchronized (store) {
                    raw = answer(call);
                }
            } catch (ApiError e) {
                // Errors answer HTTP 200 too: the app reads the body's code.
                raw = new Raw(new JSONObject().put("code", e.code).put("msg", e.getMessage())
                        .put("data", e.data == null ? JSONObject.NULL : e.data));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String body = "{\"code\":500,\"msg\":" + JSONObject.quote("服务器错误: " + e) + ",\"data\":null}";
            raw = new Raw("application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private Raw answer(Call call) throws Exception {
        String p = call.path;
        if (p.startsWith("img/") && p.endsWith(".png")) {
            return new Raw("image/png", placeholder(p.substring(4, p.length() - 4)));
        }
        if (p.startsWith("captcha/") && p.endsWith(".png")) {
            String code = store.captchaImages.get(p.substring(8, p.length() - 4));
            if (code == null) {
                throw new ApiError(404, "验证码不存在");
            }
            return new Raw("image/png", captchaImage(code));
        }
        if (p.startsWith("files/")) {
            Upload u = store.uploads.get(p.substring(6));
            if (u == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw(u.type, u.bytes);
        }
        Route page = pages.get(p);
        if (page != null) {
            return new Raw("text/html; charset=utf-8", page.handle(call).toString().getBytes(StandardCharsets.UTF_8));
        }
        Route route = routes.get(p);
        if (route == null) {
            throw new ApiError(404, "接口不存在: " + p);
        }
        Object data = route.handle(call);
        return new Raw(new JSONObject().put("code", 0).put("msg", "").put("data", data == null ? "" : data));
    }

    private static void parse(Call call) throws Exception {
        String query = call.exchange.getRequestURI().getRawQuery();
        form(query, call.params);
        byte[] body = readAll(call.exchange.getRequestBody());
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; the ISO-8859-1 view keeps byte offsets equal to char offsets. */
    private static void multipart(byte[] body, String boundary, Call call) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = all.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", start);
            String head = all.substring(start, headEnd);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (head.contains("filename=")) {
                String fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ctype = java.net.URLConnection.guessContentTypeFromName(fileName);
                call.files.put(name, new Upload(fileName, ctype == null ? "application/octet-stream" : ctype, value));
            } else {
                call.params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A solid-colour 120x120 PNG whose colour follows from the image id (see {@link Store#rgb}). */
    private byte[] placeholder(String id) {
        return images.computeIfAbsent(id, k -> {
            int rgb = Store.rgb(k);
            return png(120, 120, (x, y) -> rgb);
        });
    }

    /** 3x5 dot patterns of the digits 0-9, a row of three bits per element. */
    private static final int[][] DIGITS = {{7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7},
            {5, 5, 7, 1, 1}, {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The picture of a numeric captcha: its digits in dark dots of 6 px on a light ground. */
    static byte[] captchaImage(String code) {
        int cell = 6;
        return png(code.length() * 4 * cell + cell, 7 * cell, (x, y) -> {
            int col = x / cell - 1;
            int row = y / cell - 1;
            if (col >= 0 && col % 4 < 3 && row >= 0 && row < 5 && col / 4 < code.length()) {
                int bits = DIGITS[code.charAt(col / 4) - '0'][row];
                if ((bits >> (2 - col % 4) & 1) != 0) {
                    return 0x33_33_66;
                }
            }
            return 0xEE_EE_EE;
        });
    }

    interface Pixels {
        int rgb(int x, int y);
    }

    /** An RGB PNG of the given size. */
    static byte[] png(int width, int height, Pixels pixels) {
        byte[] rows = new byte[height * (1 + width * 3)];
        for (int y = 0, o = 0; y < height; y++) {
            rows[o++] = 0;
            for (int x = 0; x < width; x++) {
                int rgb = pixels.rgb(x, y);
                rows[o++] = (byte) (rgb >> 16);
                rows[o++] = (byte) (rgb >> 8);
                rows[o++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8066).start();
    }
}
