/*
 * Stand-in replacement of the app's backend (stubs/): the state and seed data of the local API
 * server. Not part of the app.
 */
package com.qualedex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * What the server knows: the seed (stub-seed.json on the class path), products generated from its
 * compact entries, and the state requests change (accounts, sessions and devices, SMS codes,
 * captchas, follows, search history, uploads, publish results, counters).
 */
class Store {

    static final long DAY = 24 * 3600 * 1000L;

    final String base;
    final JSONObject seed;
    final JSONObject limits;
    final long started = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();

    final List<JSONObject> products = new ArrayList<>();
    final Map<String, JSONObject> productsById = new HashMap<>();
    final Map<String, JSONObject> merchants = new LinkedHashMap<>();
    final List<JSONObject> accounts = new ArrayList<>();

    /** token -> account; token -> device row. */
    final Map<String, JSONObject> sessions = new HashMap<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();
    /** user_id -> followed product ids / merchant uids with the follow time; search keywords (newest first). */
    final Map<String, Map<String, Long>> followProducts = new HashMap<>();
    final Map<String, Map<String, Long>> followMerchants = new HashMap<>();
    final Map<String, List<String>> searchHistory = new HashMap<>();
    /** user_id -> product ids the user opened with the last time (browse history). */
    final Map<String, Map<String, Long>> browsed = new HashMap<>();
    /** "user_id/type/sid" -> product ids published there. */
    final Map<String, Set<String>> published = new HashMap<>();
    final Map<String, ApiServer.Upload> uploads = new HashMap<>();
    final Set<String> uploadTokens = new LinkedHashSet<>();
    /** caller -> push client id. */
    final Map<String, String> pushClients = new HashMap<>();
    /** Named counters, e.g. "imgsearch/<who>/<day>", and time lists for rate limits. */
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, List<Long>> hits = new HashMap<>();
    /** mobile -> {code, sentAt}; captchas not yet used. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Set<String> captchas = new LinkedHashSet<>();
    private String lastCaptcha;
    /** picture id -> the captcha its image shows. */
    final Map<String, String> captchaImages = new HashMap<>();
    private int nextUserId = 1;

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/stub-seed.json")) {
            if (in == null) {
                throw new IOException("stub-seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            seed = new JSONObject(out.toString(StandardCharsets.UTF_8));
            limits = seed.getJSONObject("limits");
            load();
        } catch (JSONException e) {
            throw new IOException("bad stub-seed.json: " + e.getMessage(), e);
        }
    }

    private void load() throws JSONException {
        JSONArray ms = seed.getJSONArray("merchants");
        for (int i = 0; i < ms.length(); i++) {
            JSONObject m = ms.getJSONObject(i);
            String uid = m.getString("uid");
            m.put("avatar", img("m" + uid)).put("level_pic", img("level" + m.optInt("level")));
            JSONArray address = m.getJSONArray("address");
            for (int a = 0; a < address.length(); a++) {
                address.getJSONObject(a).put("lat", 23.13 + 0.001 * (i + a)).put("lng", 113.26 + 0.001 * (i - a));
            }
            m.getJSONObject("license").put("uid", uid).put("license_pic", img("license" + uid))
                    .put("address", address.getJSONObject(0).getString("address"));
            merchants.put(uid, m);
        }
        JSONArray entries = seed.getJSONArray("products");
        JSONArray props = seed.getJSONArray("props");
        JSONArray colors = seed.getJSONArray("colors");
        JSONArray sizes = seed.getJSONArray("sizes");
        for (int e = 0; e < entries.length(); e++) {
            JSONObject entry = entries.getJSONObject(e);
            JSONObject m = merchants.get(entry.getString("merchant"));
            JSONArray names = entry.getJSONArray("names");
            String soldOut = String.valueOf(entry.optJSONArray("soldout"));
            for (int j = 0; j < names.length(); j++) {
                int n = products.size() + 1;
                String category = entry.getString("category");
                long created = started - (n * 5 % 19) * DAY - n * 60000L;
                String price = String.valueOf(entry.getInt("price") + 10 * j);
                JSONObject p = new JSONObject()
                        .put("id", String.valueOf(n)).put("title", names.getString(j)).put("brand", m.getString("brand"))
                        .put("article_number", m.getString("code") + "-" + (100 + n)).put("price", price)
                        .put("category_id", category).put("district", m.getString("district"))
                        .put("uid", m.getString("uid")).put("merchant_title", m.getString("title"))
                        .put("created", created).put("create_time", date(created))
                        .put("index_image", img("p" + n + "_1")).put("is_hide_stats", false);
                JSONArray images = new JSONArray();
                StringBuilder content = new StringBuilder("<p>" + names.getString(j) + "，" + m.getString("title") + "出品。</p>");
                for (int k = 1; k <= 3; k++) {
                    images.put(img("p" + n + "_" + k));
                    content.append("<p><img src=\"").append(img("p" + n + "_" + k)).append("\"/></p>");
                }
                JSONArray params = new JSONArray().put(new JSONObject().put("pname", "货号").put("vname", p.getString("article_number")));
                JSONObject chosen = new JSONObject();
                for (int k = 0; k < props.length(); k++) {
                    JSONObject prop = props.getJSONObject(k);
                    JSONArray cats = prop.optJSONArray("categories");
                    if (cats == null || cats.toString().contains("\"" + category + "\"")) {
                        JSONArray values = prop.getJSONArray("values");
                        String v = values.getString((n + k) % values.length());
                        params.put(new JSONObject().put("pname", prop.getString("name")).put("vname", v));
                        chosen.put(prop.getString("key"), v);
                    }
                }
                boolean out = soldOut.matches(".*\\b" + j + "\\b.*");
                JSONArray skus = new JSONArray();
                for (int c = 0; c < 2; c++) {
                    for (int z = 0; z < sizes.length(); z++) {
                        skus.put(new JSONObject().put("color", colors.getString((n + c) % colors.length()))
                                .put("size", sizes.getString(z)).put("num", out ? 0 : (n * 7 + c * 5 + z * 3) % 13).put("price", price));
                    }
                }
                p.put("images", images).put("content", content.toString()).put("params", params).put("props", chosen)
                        .put("skus", skus).put("state", out ? 0 : 1).put("download_log", new JSONArray()).put("views", 0);
                products.add(p);
                productsById.put(p.getString("id"), p);
            }
        }
        JSONArray as = seed.getJSONArray("accounts");
        for (int i = 0; i < as.length(); i++) {
            addAccount(as.getJSONObject(i));
        }
    }

    /** URL of the placeholder image with this id. */
    String img(String id) {
        return base + "img/" + id + ".png";
    }

    /** The colour of a placeholder image: a soft colour from the id's hash. */
    static int rgb(String id) {
        int h = (int) (id.hashCode() * 2654435761L >>> 8);
        return (120 + (h & 0x7f)) << 16 | (120 + (h >> 8 & 0x7f)) << 8 | (120 + (h >> 16 & 0x7f));
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    String today() {
        return date(System.currentTimeMillis()).substring(0, 10);
    }

    String categoryName(String id) throws JSONException {
        return nameIn(seed.getJSONArray("categories"), "id", id, "display_name");
    }

    static String nameIn(JSONArray array, String key, String value, String name) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString(key).equals(value)) {
                return array.getJSONObject(i).optString(name);
            }
        }
        return "";
    }

    // ---- accounts and sessions

    JSONObject addAccount(JSONObject a) throws JSONException {
        // A merchant account's user id is its store's uid (the merchant centre opens its home by it).
        a.put("user_id", a.has("merchant") ? a.getString("merchant") : String.valueOf(nextUserId++));
        if (!a.has("avatar")) {
            a.put("avatar", img("avatar" + a.getString("user_id")));
        }
        if (!a.has("binds")) {
            a.put("binds", new JSONObject());
        }
        if (!a.has("shops")) {
            a.put("shops", new JSONArray());
        }
        accounts.add(a);
        return a;
    }

    /** The account whose username or mobile is given, or null. */
    JSONObject account(String name) {
        for (JSONObject a : accounts) {
            if (!name.isEmpty() && (name.equals(a.optString("username")) || name.equals(a.optString("mobile")))) {
                return a;
            }
        }
        return null;
    }

    /** Opens a session on a device and returns the user as the app gets it (with its token). */
    JSONObject login(JSONObject a, String deviceName, String address) throws JSONException {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, a);
        devices.put(token, new JSONObject().put("id", token.substring(0, 8)).put("user_id", a.getString("user_id"))
                .put("name", deviceName.isEmpty() ? "Android" : deviceName).put("address", address)
                .put("time", date(System.currentTimeMillis())));
        return publicUser(a).put("token", token);
    }

    JSONObject publicUser(JSONObject a) throws JSONException {
        JSONObject u = new JSONObject();
        for (String k : new String[]{"user_id", "username", "nickname", "mobile", "type", "avatar", "merchant", "gender"}) {
            u.put(k, a.opt(k));
        }
        return u.put("uid", a.optString("merchant", a.getString("user_id")))
                .put("mobileVerified", !a.optString("mobile").isEmpty());
    }

    void logout(String token) {
        sessions.remove(token);
        devices.remove(token);
    }

    // ---- SMS codes and captchas

    /** "Sends" a code: stores it and prints it on the console. */
    String sendSms(String mobile) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stub] SMS to " + mobile + ": code " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the mobile. */
    boolean checkSms(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        long ttl = limits.optInt("sms_code_minutes", 10) * 60000L;
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > ttl) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    synchronized String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Asks for a new captcha: stores it and prints it on the console. */
    String newCaptcha(String why) {
        lastCaptcha = String.format(Locale.US, "%04d", random.nextInt(10000));
        captchas.add(lastCaptcha);
        System.out.println("[stub] captcha for " + why + ": " + lastCaptcha);
        return lastCaptcha;
    }

    /** Checks and uses up a captcha. */
    boolean checkCaptcha(String captcha) {
        return captchas.remove(captcha);
    }

    synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** A one-use upload token. */
    String newUploadToken(String type) {
        String token = (type.isEmpty() ? "img" : type) + "-" + Long.toHexString(random.nextLong());
        uploadTokens.add(token);
        return token;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String saveUpload(ApiServer.Upload file) {
        String ext = file.name.matches(".*\\.[A-Za-z0-9]{1,5}") ? file.name.substring(file.name.lastIndexOf('.')) : "";
        String name = (uploads.size() + 1) + "-" + Long.toHexString(random.nextLong() & 0xffffffL) + ext.toLowerCase(Locale.US);
        uploads.put(name, file);
        return base + "files/" + name;
    }

    /** Counts one hit on key and says how many hits fell in the last window (ms), this one included. */
    int hitsWithin(String key, long window, boolean count) {
        List<Long> list = hits.computeIfAbsent(key, k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        list.removeIf(t -> now - t > window);
        if (count) {
            list.add(now);
        }
        return list.size();
    }

    long oldestHit(String key) {
        List<Long> list = hits.get(key);
        return list == null || list.isEmpty() ? System.currentTimeMillis() : list.get(0);
    }

    // ---- lists

    /** One page of a list: {total, items}; total counts the whole list. */
    static JSONObject page(List<JSONObject> all, int page, int size) throws JSONException {
        page = Math.max(page, 1);
        size = size <= 0 ? 20 : size;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.put(all.get(i));
        }
        return new JSONObject().put("total", all.size()).put("items", list);
    }

    /** A product as a list shows it (detail: with images, content, params, SKUs and download log). */
    JSONObject productView(JSONObject p, JSONObject user, boolean detail) throws JSONException {
        JSONObject v = new JSONObject(p.toString());
        String id = p.getString("id");
        Long followed = user == null ? null : follows(followProducts, user).get(id);
        JSONArray tags = new JSONArray().put(categoryName(p.getString("category_id")));
        if (System.currentTimeMillis() - p.getLong("created") < limits.optInt("new_days", 7) * DAY) {
            tags.put("新款");
        }
        v.put("list_tag", tags).put("popularity", popularity(p)).put("follow", followed != null)
                .put("follow_time", followed == null ? "" : date(followed)).remove("created");
        if (!detail) {
            for (String k : new String[]{"images", "content", "params", "props", "skus", "download_log", "views"}) {
                v.remove(k);
            }
        }
        return v;
    }

    int popularity(JSONObject p) {
        String id = p.optString("id");
        return p.optInt("views") + 10 * followers(followProducts, id) + 5 * p.optJSONArray("download_log").length();
    }

    /** How many users published products of the merchant. */
    int sellers(String uid) {
        Set<String> users = new HashSet<>();
        for (Map.Entry<String, Set<String>> e : published.entrySet()) {
            for (String id : e.getValue()) {
                if (productsById.get(id).optString("uid").equals(uid)) {
                    users.add(e.getKey().substring(0, e.getKey().indexOf('/')));
                }
            }
        }
        return users.size();
    }

    static Map<String, Long> follows(Map<String, Map<String, Long>> map, JSONObject user) {
        return map.computeIfAbsent(user.optString("user_id"), k -> new LinkedHashMap<>());
    }

    static int followers(Map<String, Map<String, Long>> map, String id) {
        int n = 0;
        for (Map<String, Long> s : map.values()) {
            n += s.containsKey(id) ? 1 : 0;
        }
        return n;
    }
}
