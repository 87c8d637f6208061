/*
 * Stand-in replacement of the app's backend (stubs/): the catalogue endpoints of the local API
 * server. Not part of the app.
 */
package com.qualedex.stub;

import com.qualedex.stub.ApiServer.ApiError;
import com.qualedex.stub.ApiServer.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Products (lists with paging, filters and sorts; follows; search history; image search with a
 * daily limit), merchants (list, detail, follows, notices, licence, contact behind a captcha and a
 * rate limit), fast publish, the home, information, photography, dropshipping and courier lists,
 * and the app's latest version.
 */
final class CatalogRoutes {

    private final Store store;
    /** Callers that passed the contact captcha. */
    private final Set<String> contactVerified = new HashSet<>();
    /** Error reports on products, as sent. */
    final List<JSONObject> complaints = new ArrayList<>();

    private CatalogRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        CatalogRoutes r = new CatalogRoutes(server.store);
        server.on("advert/channels", r::advertChannels);
        server.on("advert/banners", r::banners);
        server.on("home/icons", c -> r.withImages(r.store.seed.getJSONArray("icons"), "picture"));
        server.on("search/history", r::searchHistory);
        server.on("search/keywords", c -> r.store.seed.getJSONObject("search_keywords"));
        server.on("search/suggest", r::suggest);
        server.on("search/merchant", r::searchMerchant);
        server.on("product/list", r::productList);
        server.on("product/sold_out", r::soldOut);
        server.on("product/detail", r::productDetail);
        server.on("product/complaint", r::complaint);
        server.on("product/follow", c -> r.follow(c, r.store.followProducts, "product_id", r.store.productsById));
        server.on("product/follow_list", r::followedProducts);
        server.on("product/categories", c -> Store.page(r.list(r.store.seed.getJSONArray("categories")), 1, 1000));
        server.on("product/filter_props", r::filterProps);
        server.on("search/image", r::imageSearch);
        server.on("utils/scanner", r::scan);
        server.on("publish/shops", r::shops);
        server.on("publish/product", r::publish);
        server.on("merchant/list", r::merchantList);
        server.on("merchant/detail", c -> r.merchantView(r.merchant(c), c.user()));
        server.on("merchant/follow", c -> r.follow(c, r.store.followMerchants, "merchant_id", r.store.merchants));
        server.on("merchant/follow_list", r::followedMerchants);
        server.on("merchant/notices", r::merchantNotices);
        server.on("merchant/categories", r::merchantCategories);
        server.on("merchant/license", c -> r.merchant(c).getJSONObject("license"));
        server.on("merchant/contact", r::contact);
        server.on("information/list", r::information);
        server.on("photography/list", r::photographers);
        server.on("photography/detail", c -> r.photographer(c.s("uid")));
        server.on("photography/services", r::photographyServices);
        server.on("photography/service_detail", c -> r.photographyService(c.s("id")));
        server.page("photography/service_page", c -> {
            JSONObject s = r.photographyService(c.s("id"));
            JSONObject p = r.photographer(s.getString("uid"));
            return ApiServer.html(s.getString("brand"), p.getString("title"), "价格：" + s.getString("article_number"),
                    "电话：" + p.optString("phone"), "QQ：" + p.optString("qq"));
        });
        server.page("page/customer_service", c -> {
            JSONObject service = r.store.seed.getJSONObject("service");
            return ApiServer.html("在线客服", "客服电话：" + service.getString("mobile"), "客服QQ：" + service.getString("qq"));
        });
        server.on("photography/notices", r::photographyNotices);
        server.on("app/version", c -> r.store.seed.getJSONObject("app_version"));
        server.on("daifa/list", r::daifa);
        server.on("express/list", c -> Store.page(r.list(r.store.seed.getJSONArray("express")), 1, 1000));
        server.on("express/agent_list", r::expressAgents);
        server.on("push/client_id", c -> {
            r.store.pushClients.put(c.who(), c.s("client_id"));
            return "";
        });
    }

    // ---- helpers

    private List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** A copy of the array with the named image ids turned into URLs. */
    private JSONArray withImages(JSONArray array, String key) throws JSONException {
        JSONArray copy = new JSONArray(array.toString());
        for (int i = 0; i < copy.length(); i++) {
            JSONObject o = copy.getJSONObject(i);
            o.put(key, store.img(o.getString(key)));
        }
        return copy;
    }

    /** The filter text (AppUtils.mapToString: URL-encoded "k=v&k=v") merged with the plain parameters. */
    private static Map<String, String> filters(Call c, String filterKey) {
        Map<String, String> f = new HashMap<>(c.params);
        for (String pair : c.s(filterKey).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    /** "key:name" or "key" gives key; "", "0" and absent give "" (all). */
    private static String key(Map<String, String> f, String name) {
        String v = f.getOrDefault(name, "").trim();
        v = v.contains(":") ? v.substring(0, v.indexOf(':')) : v;
        return "0".equals(v) ? "" : v;
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static double num(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int pageSize(Call c) {
        return c.i("pageSize", c.i("PageSize", 20));
    }

    // ---- products

    /**
     * Products matching the filters: category_id, district, prop ("key:value" items joined by ","; the
     * same key ORs, different keys AND), price_range ("min-max", either side may be empty),
     * keyword, merchant_id; then sorted by sort (default, new, popularityDESC, priceASC, priceDESC).
     */
    private List<JSONObject> products(Map<String, String> f, boolean onSale) throws JSONException {
        String category = key(f, "category_id");
        String district = key(f, "district");
        String merchant = f.getOrDefault("merchant_id", "");
        String keyword = f.getOrDefault("keyword", "").trim();
        String[] range = f.getOrDefault("price_range", "").split("[-~_,]", -1);
        double lo = num(range[0], 0);
        double hi = range.length > 1 ? num(range[1], Double.MAX_VALUE) : Double.MAX_VALUE;
        Map<String, Set<String>> props = new HashMap<>();
        for (String item : f.getOrDefault("prop", "").split("[,;|]")) {
            if (!item.trim().isEmpty()) {
                String k = item.contains(":") ? item.substring(0, item.indexOf(':')).trim() : "";
                props.computeIfAbsent(k, x -> new HashSet<>()).add(item.substring(item.indexOf(':') + 1).trim());
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : store.products) {
            JSONObject m = store.merchants.get(p.getString("uid"));
            double price = num(p.getString("price"), 0);
            boolean ok = (p.optInt("state") == 1) == onSale
                    && (category.isEmpty() || category.equals(p.getString("category_id")))
                    && (district.isEmpty() || district.equals(p.getString("district")))
                    && (merchant.isEmpty() || merchant.equals(p.getString("uid")))
                    && price >= lo && price <= hi
                    && (keyword.isEmpty() || contains(p.getString("title") + " " + p.getString("brand") + " "
                    + p.getString("article_number") + " " + m.getString("title") + " "
                    + store.categoryName(p.getString("category_id")), keyword));
            JSONObject chosen = p.getJSONObject("props");
            for (Map.Entry<String, Set<String>> e : props.entrySet()) {
                boolean any = false;
                for (java.util.Iterator<String> it = chosen.keys(); it.hasNext(); ) {
                    String k = it.next();
                    any |= (e.getKey().isEmpty() || e.getKey().equals(k)) && e.getValue().contains(chosen.getString(k));
                }
                ok &= any;
            }
            if (ok) {
                out.add(p);
            }
        }
        String sort = f.getOrDefault("sort", "");
        Comparator<JSONObject> newest = Comparator.comparingLong(p -> -p.optLong("created"));
        Comparator<JSONObject> price = Comparator.comparingDouble(p -> num(p.optString("price"), 0));
        Comparator<JSONObject> popular = Comparator.comparingInt(p -> -store.popularity(p));
        out.sort("new".equals(sort) ? newest : "priceASC".equals(sort) ? price.thenComparing(newest)
                : "priceDESC".equals(sort) ? price.reversed().thenComparing(newest) : popular.thenComparing(newest));
        return out;
    }

    /** Pages the products as the caller sees them. */
    private JSONObject productPage(Call c, List<JSONObject> all) throws JSONException {
        JSONObject page = Store.page(all, c.i("page", 1), pageSize(c));
        JSONArray items = page.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            items.put(i, store.productView(items.getJSONObject(i), c.user(), false));
        }
        return page;
    }

    /** type 1 home feed, 2 new products (of the last new_days days), 3 one merchant's, 4 all. */
    private Object productList(Call c) throws JSONException {
        Map<String, String> f = filters(c, "filter");
        List<JSONObject> all = products(f, true);
        if (c.i("type", 4) == 2) {
            long since = System.currentTimeMillis() - store.limits.optInt("new_days", 7) * Store.DAY;
            all.removeIf(p -> p.optLong("created") < since);
        }
        String keyword = f.getOrDefault("keyword", "").trim();
        JSONObject user = c.user();
        if (!keyword.isEmpty() && user != null && c.i("page", 1) <= 1) {
            List<String> history = store.searchHistory.computeIfAbsent(user.optString("user_id"), k -> new ArrayList<>());
            history.remove(keyword);
            history.add(0, keyword);
            history.subList(Math.min(history.size(), 20), history.size()).clear();
        }
        return productPage(c, all);
    }

    private Object soldOut(Call c) throws JSONException {
        return productPage(c, products(filters(c, "filter"), false));
    }

    /** The whole product with its merchant; each visit counts towards its popularity. */
    private Object productDetail(Call c) throws JSONException {
        JSONObject p = store.productsById.get(c.s("product_id"));
        if (p == null) {
            throw new ApiError(1, "商品不存在");
        }
        p.put("views", p.optInt("views") + 1);
        if (c.user() != null) {
            Map<String, Long> seen = Store.follows(store.browsed, c.user());
            seen.remove(p.getString("id"));
            seen.put(p.getString("id"), System.currentTimeMillis());
        }
        JSONObject v = store.productView(p, c.user(), true);
        v.put("support_tags", new JSONArray().put("一件代发").put("实拍图").put("七天退换"));
        return v.put("merchant", merchantView(store.merchants.get(p.getString("uid")), c.user()));
    }

    /** An error report on a product (type and the user's words); kept in complaints. */
    private Object complaint(Call c) throws JSONException {
        if (store.productsById.get(c.s("product_id")) == null) {
            throw new ApiError(1, "商品不存在");
        }
        if (c.s("type").isEmpty() && c.s("content").trim().isEmpty()) {
            throw new ApiError(1, "请选择或填写纠错内容");
        }
        JSONObject u = c.user();
        complaints.add(new JSONObject().put("product_id", c.s("product_id")).put("type", c.s("type"))
                .put("content", c.s("content")).put("user_id", u == null ? "" : u.optString("user_id")));
        return "";
    }

    private Object searchHistory(Call c) {
        JSONObject u = c.user();
        return new JSONArray(u == null ? new ArrayList<String>() : store.searchHistory.getOrDefault(u.optString("user_id"), new ArrayList<>()));
    }

    /** status 1 follows, -1 unfollows the product or merchant with the id. */
    private Object follow(Call c, Map<String, Map<String, Long>> follows, String idKey, Map<String, JSONObject> items) {
        JSONObject u = c.requireUser();
        String id = c.s(idKey);
        if (!items.containsKey(id)) {
            throw new ApiError(1, "对象不存在");
        }
        if (c.i("status", 1) == 1) {
            Store.follows(follows, u).putIfAbsent(id, System.currentTimeMillis());
        } else {
            Store.follows(follows, u).remove(id);
        }
        return "";
    }

    /**
     * The user's followed products, latest first unless sorted, filtered as the product lists and by
     * status, with a count per category ("categorys").
     */
    private Object followedProducts(Call c) throws JSONException {
        Map<String, Long> followed = Store.follows(store.followProducts, c.requireUser());
        Map<String, String> f = filters(c, "filter");
        String status = f.getOrDefault("status", "");
        List<JSONObject> all = products(f, true);
        all.addAll(products(f, false));
        all.removeIf(p -> !followed.containsKey(p.optString("id"))
                || !(status.isEmpty() || status.equals(String.valueOf(p.optInt("state")))));
        if (f.getOrDefault("sort", "").isEmpty()) {
            all.sort(Comparator.comparingLong(p -> -followed.get(p.optString("id"))));
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String id : followed.keySet()) {
            counts.merge(store.productsById.get(id).getString("category_id"), 1, Integer::sum);
        }
        JSONObject page = productPage(c, all);
        JSONArray categorys = new JSONArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            categorys.put(new JSONObject().put("category_id", e.getKey()).put("name", store.categoryName(e.getKey())).put("num", e.getValue()));
        }
        return page.put("categorys", categorys);
    }

    /** Properties offered for a category (all without one); value keys are "key:value". */
    private Object filterProps(Call c) throws JSONException {
        String category = c.s("category_id");
        JSONArray out = new JSONArray();
        for (JSONObject prop : list(store.seed.getJSONArray("props"))) {
            JSONArray cats = prop.optJSONArray("categories");
            if (category.isEmpty() || "0".equals(category) || cats == null || cats.toString().contains("\"" + category + "\"")) {
                JSONArray values = new JSONArray();
                JSONArray names = prop.getJSONArray("values");
                for (int i = 0; i < names.length(); i++) {
                    values.put(new JSONObject().put("key", prop.getString("key") + ":" + names.getString(i)).put("name", names.getString(i)));
                }
                out.put(new JSONObject().put("key", prop.getString("key")).put("name", prop.getString("name")).put("values", values));
            }
        }
        return out;
    }

    /**
     * Products ranked by how close their picture's colour is to the searched image's mean colour
     * (the closer half); each caller's first pages count against a daily limit (1010 over it).
     */
    private Object imageSearch(Call c) throws JSONException {
        String url = c.s("img_url");
        if (url.isEmpty()) {
            throw new ApiError(1, "请先上传图片");
        }
        if (c.i("page", 1) <= 1) {
            String key = "imgsearch/" + c.who() + "/" + store.today();
            int limit = store.limits.optInt("image_search_per_day", 5);
            if (store.counters.getOrDefault(key, 0) >= limit) {
                throw new ApiError(1010, "今日搜索次数已达上限",
                        new JSONObject(store.seed.getJSONObject("xcx").toString()).put("day_limit_num", limit));
            }
            store.counters.merge(key, 1, Integer::sum);
        }
        int rgb = meanColour(url);
        List<JSONObject> all = products(new HashMap<>(), true);
        all.sort(Comparator.comparingInt(p -> distance(rgb, Store.rgb("p" + p.optString("id") + "_1"))));
        all = new ArrayList<>(all.subList(0, (all.size() + 1) / 2));
        Map<String, String> f = new HashMap<>();
        String sort = c.s("sort");
        if (!"default".equals(sort) && !sort.isEmpty()) {
            f.put("sort", sort);
            List<JSONObject> sorted = products(f, true);
            sorted.retainAll(all);
            all = sorted;
        }
        return productPage(c, all);
    }

    private static int distance(int a, int b) {
        int dr = (a >> 16 & 255) - (b >> 16 & 255);
        int dg = (a >> 8 & 255) - (b >> 8 & 255);
        int db = (a & 255) - (b & 255);
        return dr * dr + dg * dg + db * db;
    }

    /** The mean colour of an uploaded image, of a placeholder by its id, else from the URL's hash. */
    private int meanColour(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        ApiServer.Upload u = url.contains("/files/") ? store.uploads.get(name) : null;
        if (u == null) {
            return Store.rgb(url.contains("/img/") ? name.replace(".png", "") : url);
        }
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(u.bytes));
            long r = 0, g = 0, b = 0, n = 0;
            for (int y = 0; y < image.getHeight(); y += Math.max(1, image.getHeight() / 32)) {
                for (int x = 0; x < image.getWidth(); x += Math.max(1, image.getWidth() / 32), n++) {
                    int p = image.getRGB(x, y);
                    r += p >> 16 & 255;
                    g += p >> 8 & 255;
                    b += p & 255;
                }
            }
            return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (Exception | LinkageError e) {
            return Store.rgb(name);
        }
    }

    /** Up to 10 product titles, brands, merchant names and categories containing the keyword. */
    private Object suggest(Call c) throws JSONException {
        String keyword = c.s("keyword");
        Set<String> names = new java.util.LinkedHashSet<>();
        if (!keyword.isEmpty()) {
            for (JSONObject p : store.products) {
                JSONObject m = store.merchants.get(p.getString("uid"));
                for (String name : new String[]{p.getString("title"), p.getString("brand"), m.getString("title"),
                        store.categoryName(p.getString("category_id"))}) {
                    if (contains(name, keyword)) {
                        names.add(name);
                    }
                }
            }
        }
        JSONArray out = new JSONArray();
        for (String name : names) {
            if (out.length() < 10) {
                out.put(new JSONObject().put("name", name));
            }
        }
        return out;
    }

    /** The merchant a keyword names (its name or brand, or a keyword holding its brand): {merchant}, or {} for none. */
    private Object searchMerchant(Call c) throws JSONException {
        String keyword = c.s("keyword");
        for (JSONObject m : store.merchants.values()) {
            String brand = m.optString("brand");
            if (!keyword.isEmpty() && (keyword.equals(m.optString("title")) || (!brand.isEmpty() && keyword.contains(brand)))) {
                return new JSONObject().put("merchant", merchantView(m, c.user()));
            }
        }
        return new JSONObject();
    }

    /** What a scanned code names: product:<id>, merchant:<uid>, a link, else plain text. */
    private Object scan(Call c) throws JSONException {
        String code = c.s("code");
        if (code.isEmpty()) {
            throw new ApiError(1, "无法识别的二维码");
        }
        String id = code.replaceFirst("^.*[/:=]", "");
        String type = code.matches("(?i).*product.*") && store.productsById.containsKey(id) ? "product"
                : code.matches("(?i).*(merchant|supplier|shop).*") && store.merchants.containsKey(id) ? "merchant"
                : code.matches("(?i)https?://.*") ? "url" : "text";
        return new JSONObject().put("type", type).put("data", "product".equals(type) || "merchant".equals(type) ? id : code);
    }

    // ---- fast publish

    private Object shops(Call c) throws JSONException {
        JSONObject u = c.requireUser();
        String product = c.s("product_id");
        JSONArray out = new JSONArray();
        for (JSONObject platform : list(store.seed.getJSONArray("shop_platforms"))) {
            JSONObject s = new JSONObject(platform.toString()).put("icon", store.img(platform.getString("icon")));
            JSONArray shopList = new JSONArray();
            for (JSONObject shop : list(u.getJSONArray("shops"))) {
                if (shop.getString("type").equals(platform.getString("type"))) {
                    String key = u.getString("user_id") + "/" + shop.getString("type") + "/" + shop.getInt("sid");
                    shopList.put(new JSONObject(shop.toString())
                            .put("is_published", store.published.getOrDefault(key, new HashSet<>()).contains(product)));
                }
            }
            out.put(s.put("shop_list", shopList));
        }
        return out;
    }

    /** Publishes the product to the chosen shops; one result line per shop, grouped by platform. */
    private Object publish(Call c) throws JSONException {
        JSONObject u = c.requireUser();
        JSONObject p = store.productsById.get(c.s("product_id"));
        if (p == null) {
            throw new ApiError(1, "商品不存在");
        }
        JSONArray chosen = new JSONArray(c.s("accounts").isEmpty() ? "[]" : c.s("accounts"));
        if (chosen.length() == 0) {
            throw new ApiError(1, "请选择要发布的店铺");
        }
        JSONArray out = new JSONArray();
        boolean reached = false;
        for (JSONObject group : list(chosen)) {
            String type = group.getString("type");
            JSONArray results = new JSONArray();
            JSONArray sids = group.getJSONArray("sids");
            for (int i = 0; i < sids.length(); i++) {
                JSONObject shop = null;
                for (JSONObject s : list(u.getJSONArray("shops"))) {
                    shop = s.getString("type").equals(type) && s.getInt("sid") == sids.getInt(i) ? s : shop;
                }
                Set<String> done = store.published.computeIfAbsent(u.getString("user_id") + "/" + type + "/" + sids.getInt(i), k -> new HashSet<>());
                boolean ok = shop != null && !shop.optBoolean("auth_expired") && done.add(p.getString("id"));
                reached |= ok;
                results.put(shop == null ? sids.get(i) + "：店铺不存在"
                        : shop.optBoolean("auth_expired") ? shop.getString("shop_name") + "：授权已过期，请重新授权"
                        : !ok ? shop.getString("shop_name") + "：已发布过，本次跳过"
                        : shop.getString("shop_name") + "：发布成功");
            }
            String title = Store.nameIn(store.seed.getJSONArray("shop_platforms"), "type", type, "title");
            out.put(new JSONObject().put("name", title.isEmpty() ? type : title).put("results", results));
        }
        // Only a publish that reached a shop counts as a download.
        if (reached) {
            p.getJSONArray("download_log").put(new JSONObject().put("name", u.optString("nickname", u.optString("username")))
                    .put("create_time", Store.date(System.currentTimeMillis())));
        }
        return out;
    }

    // ---- merchants

    private JSONObject merchant(Call c) {
        JSONObject m = store.merchants.get(c.s("merchant_id"));
        if (m == null) {
            throw new ApiError(1, "商家不存在");
        }
        return m;
    }

    /** A merchant with its counts (on sale, sold out, sellers), newest products and follow flag. */
    private JSONObject merchantView(JSONObject m, JSONObject user) throws JSONException {
        JSONObject v = new JSONObject(m.toString());
        String uid = m.getString("uid");
        List<JSONObject> own = new ArrayList<>();
        int soldOut = 0;
        for (JSONObject p : store.products) {
            if (p.getString("uid").equals(uid)) {
                soldOut += p.optInt("state") == 1 ? 0 : 1;
                if (p.optInt("state") == 1) {
                    own.add(p);
                }
            }
        }
        own.sort(Comparator.comparingLong(p -> -p.optLong("created")));
        JSONArray newest = new JSONArray();
        for (JSONObject p : own.subList(0, Math.min(3, own.size()))) {
            newest.put(new JSONObject().put("id", p.getString("id")).put("index_image", p.getString("index_image")));
        }
        for (String k : new String[]{"license", "notices", "mobile", "wx", "auth_status", "id_card_expire", "id_card"}) {
            v.remove(k);
        }
        Long followed = user == null ? null : Store.follows(store.followMerchants, user).get(uid);
        return v.put("productNum", own.size()).put("shelf_num", own.size()).put("unshelve_num", soldOut)
                .put("sellerNum", store.sellers(uid)).put("newProduct", newest)
                .put("follow", followed != null).put("follow_time", followed == null ? "" : Store.date(followed));
    }

    /** Merchants by district, supplier_type and keyword; sort default, new, productNum, sellerNum. */
    private Object merchantList(Call c) throws JSONException {
        Comparator<JSONObject> byLevel = Comparator.comparingInt(m -> -m.optInt("is_supply") * 100 - m.optInt("level"));
        return Store.page(merchants(c, store.merchants.keySet(), byLevel), c.i("page", 1), pageSize(c));
    }

    /** The merchants of the ids that pass the filters, sorted by the sort key, else by byDefault. */
    private List<JSONObject> merchants(Call c, Collection<String> ids, Comparator<JSONObject> byDefault) throws JSONException {
        Map<String, String> f = filters(c, "filter");
        String district = key(f, "district");
        String type = key(f, "supplier_type");
        String keyword = f.getOrDefault("keyword", "").trim();
        List<JSONObject> all = new ArrayList<>();
        for (String id : ids) {
            JSONObject m = store.merchants.get(id);
            if ((district.isEmpty() || district.equals(m.optString("district")))
                    && (type.isEmpty() || type.equals(m.optString("supplier_type")))
                    && (keyword.isEmpty() || contains(m.optString("title") + " " + m.optString("brand") + " "
                    + m.optString("history_title") + " " + m.optString("history_brand"), keyword))) {
                all.add(merchantView(m, c.user()));
            }
        }
        String sort = c.s("sort");
        all.sort("new".equals(sort) ? Comparator.comparing(m -> m.optString("enter_time"), Comparator.reverseOrder())
                : "productNum".equals(sort) ? Comparator.comparingInt(m -> -m.optInt("productNum"))
                : "sellerNum".equals(sort) ? Comparator.comparingInt(m -> -m.optInt("sellerNum"))
                : byDefault);
        return all;
    }

    /** The user's followed merchants, latest first, filtered and sorted as the merchant list. */
    private Object followedMerchants(Call c) throws JSONException {
        List<String> ids = new ArrayList<>(Store.follows(store.followMerchants, c.requireUser()).keySet());
        Collections.reverse(ids);
        return Store.page(merchants(c, ids, (a, b) -> 0), c.i("page", 1), pageSize(c));
    }

    /** One page (page, pageSize) of notices; pageTotal counts all the notices. */
    private JSONObject notices(Call c, JSONArray items) throws JSONException {
        JSONArray page = Store.page(list(items), c.i("page", 1), pageSize(c)).getJSONArray("items");
        return new JSONObject().put("pageTotal", items.length()).put("items", page);
    }

    /** A merchant's notices, newest first, a day apart. */
    private Object merchantNotices(Call c) throws JSONException {
        return notices(c, dated(merchant(c).getJSONArray("notices"), 1));
    }

    /** Copies of seeded notices (type label, content), newest first, the given days apart. */
    private JSONArray dated(JSONArray seed, int days) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < seed.length(); i++) {
            items.put(new JSONObject(seed.getJSONObject(i).toString())
                    .put("create_time", Store.date(store.started - (i + 1) * days * Store.DAY)));
        }
        return items;
    }

    /** The categories of a merchant's products on sale, as KeyValue (key = category id). */
    private Object merchantCategories(Call c) throws JSONException {
        String uid = merchant(c).getString("uid");
        Set<String> ids = new TreeSet<>();
        for (JSONObject p : store.products) {
            if (p.getString("uid").equals(uid) && p.optInt("state") == 1) {
                ids.add(p.getString("category_id"));
            }
        }
        JSONArray out = new JSONArray();
        for (String id : ids) {
            out.put(new JSONObject().put("key", id).put("name", store.categoryName(id)));
        }
        return out;
    }

    /** A caller first passes a captcha (101), then may look up contact_per_minute contacts a minute (111). */
    private Object contact(Call c) throws JSONException {
        JSONObject m = merchant(c);
        String who = c.who();
        if (!contactVerified.contains(who)) {
            if (!store.checkCaptcha(c.s("captcha"))) {
                store.newCaptcha("contact " + who);
                throw new ApiError(101, c.s("captcha").isEmpty() ? "请完成人机验证" : "验证码错误，请重新验证");
            }
            contactVerified.add(who);
        }
        String key = "contact/" + who;
        if (store.hitsWithin(key, 60000, false) >= store.limits.optInt("contact_per_minute", 3)) {
            long wait = (store.oldestHit(key) + 60000 - System.currentTimeMillis() + 999) / 1000;
            throw new ApiError(111, "查看联系方式过于频繁，请" + wait + "秒后再试", new JSONObject().put("retry_after", wait));
        }
        store.hitsWithin(key, 60000, true);
        return new JSONObject().put("mobile", m.optString("mobile")).put("phone", m.optString("phone"))
                .put("qq", m.optString("qq")).put("wx", m.optString("wx"));
    }

    // ---- home, information, photography, dropshipping, couriers

    /** channels = [{"channel", "num"}]: each channel's adverts, at most num. */
    private Object advertChannels(Call c) throws JSONException {
        JSONArray adverts = withImages(store.seed.getJSONArray("adverts"), "picture");
        JSONObject out = new JSONObject();
        for (JSONObject ch : list(new JSONArray(c.s("channels").isEmpty() ? "[]" : c.s("channels")))) {
            JSONArray items = new JSONArray();
            for (int i = 0; i < adverts.length(); i++) {
                JSONObject a = adverts.getJSONObject(i);
                if (a.getString("channel").equals(ch.getString("channel")) && items.length() < ch.optInt("num", 100)) {
                    items.put(a.put("id", String.valueOf(i + 1)));
                }
            }
            out.put(ch.getString("channel"), new JSONObject().put("items", items));
        }
        return out;
    }

    private Object banners(Call c) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject a : list(withImages(store.seed.getJSONArray("adverts"), "picture"))) {
            if (a.optInt("position") == c.i("position", 1)) {
                out.put(a);
            }
        }
        return out;
    }

    private Object information(Call c) throws JSONException {
        String chan = c.s("chan");
        List<JSONObject> all = new ArrayList<>();
        List<JSONObject> seed = list(store.seed.getJSONArray("information"));
        for (int i = 0; i < seed.size(); i++) {
            JSONObject a = seed.get(i);
            if (chan.isEmpty() || chan.equals(a.getString("category"))) {
                all.add(new JSONObject(a.toString()).put("picture", store.img("info" + (i + 1)))
                        .put("create_time", Store.date(store.started - (i + 1) * Store.DAY))
                        .put("url", "https://news.example/article/" + (i + 1) + ".html"));
            }
        }
        return Store.page(all, c.i("page", 1), pageSize(c));
    }

    private JSONObject photographer(String uid) throws JSONException {
        for (JSONObject p : list(store.seed.getJSONArray("photographers"))) {
            if (p.getString("uid").equals(uid)) {
                JSONObject v = new JSONObject(p.toString()).put("avatar", store.img("ph" + uid));
                v.remove("services");
                v.remove("dynamic");
                return v;
            }
        }
        throw new ApiError(1, "摄影机构不存在");
    }

    private Object photographers(Call c) throws JSONException {
        Map<String, String> f = filters(c, "filter");
        String district = key(f, "district");
        String keyword = f.getOrDefault("keyword", "");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : list(store.seed.getJSONArray("photographers"))) {
            if ((district.isEmpty() || district.equals(p.getString("district"))) && contains(p.getString("title"), keyword)) {
                all.add(photographer(p.getString("uid")));
            }
        }
        return Store.page(all, c.i("page", 1), pageSize(c));
    }

    private JSONArray photographerSeed(String uid, String key) throws JSONException {
        for (JSONObject p : list(store.seed.getJSONArray("photographers"))) {
            if (p.getString("uid").equals(uid)) {
                return p.getJSONArray(key);
            }
        }
        throw new ApiError(1, "摄影机构不存在");
    }

    private Object photographyServices(Call c) throws JSONException {
        String uid = c.s("uid");
        JSONArray services = photographerSeed(uid, "services");
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < services.length(); i++) {
            all.add(photographyService(uid, i));
        }
        return Store.page(all, c.i("page", 1), pageSize(c));
    }

    /** The n-th (0-based) service of a photographer; its id is "uid-(n+1)". */
    private JSONObject photographyService(String uid, int n) throws JSONException {
        JSONArray services = photographerSeed(uid, "services");
        if (n < 0 || n >= services.length()) {
            throw new ApiError(1, "摄影服务不存在");
        }
        JSONArray s = services.getJSONArray(n);
        return new JSONObject().put("id", uid + "-" + (n + 1)).put("uid", uid).put("index_image", store.img("ps" + uid + "_" + (n + 1)))
                .put("brand", s.getString(0)).put("article_number", "¥" + s.getInt(1) + "起").put("price", String.valueOf(s.getInt(1)));
    }

    /** The service of an id "uid-n". */
    JSONObject photographyService(String id) throws JSONException {
        int dash = id.lastIndexOf('-');
        if (dash < 0) {
            throw new ApiError(1, "摄影服务不存在");
        }
        return photographyService(id.substring(0, dash), (int) num(id.substring(dash + 1), 0) - 1);
    }

    private Object photographyNotices(Call c) throws JSONException {
        return notices(c, dated(photographerSeed(c.s("uid"), "dynamic"), 2));
    }

    /** where: filter text (district, keyword) or a plain keyword; help is the fee text. */
    private Object daifa(Call c) throws JSONException {
        JSONObject d = store.seed.getJSONObject("daifa");
        JSONObject page = Store.page(matching(c, d.getJSONArray("items"), null), c.i("page", 1), pageSize(c));
        return page.put("declaration", d.getString("declaration")).put("help", d.getString("help"));
    }

    private Object expressAgents(Call c) throws JSONException {
        return Store.page(matching(c, store.seed.getJSONArray("express"), "price"), c.i("Page", c.i("page", 1)), pageSize(c));
    }

    /** The items in the where filter's district holding its keyword, ordered by sortKey (if any) on a sort. */
    private List<JSONObject> matching(Call c, JSONArray items, String sortKey) throws JSONException {
        String where = c.s("where");
        Map<String, String> f = where.contains("=") ? filters(c, "where") : new HashMap<>();
        String district = key(f, "district");
        String keyword = where.contains("=") ? f.getOrDefault("keyword", "") : where;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject o : list(items)) {
            if ((district.isEmpty() || district.equals(o.optString("district"))) && contains(o.toString(), keyword)) {
                all.add(o);
            }
        }
        if (sortKey != null && !c.s("sort").isEmpty()) {
            all.sort(Comparator.comparingDouble(o -> o.optDouble(sortKey)));
        }
        return all;
    }
}
