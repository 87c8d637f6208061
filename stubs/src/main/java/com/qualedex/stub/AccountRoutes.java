/*
 * Stand-in replacement of the app's backend (stubs/): the account endpoints of the local API
 * server. Not part of the app.
 */
package com.qualedex.stub;

import com.qualedex.stub.ApiServer.ApiError;
import com.qualedex.stub.ApiServer.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Accounts: registration (seller / merchant), login by password, SMS code or a bound third-party
 * identity, SMS sends (captcha after the free ones), device verification and the device list,
 * passwords and mobiles, profile and avatar, uploads, and the seller / merchant centre data.
 */
final class AccountRoutes {

    private final Store store;
    /** Sessions (tokens) whose mobile was verified by SMS: they may see and remove devices. */
    private final Set<String> verified = new HashSet<>();

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        AccountRoutes r = new AccountRoutes(server.store);
        server.on("user/login", r::passwordLogin);
        server.on("user/sms_login", r::smsLogin);
        server.on("user/third_login", r::thirdLogin);
        server.on("user/qq_bind", c -> r.bind(c, "qq"));
        server.on("user/weixin_bind", c -> r.bind(c, "weixin"));
        server.on("user/register_seller", r::registerSeller);
        server.on("user/register_merchant", r::registerMerchant);
        server.on("user/check_shop_name", r::checkShopName);
        server.on("sms/send", r::sendSms);
        server.on("user/device_verify", r::deviceVerify);
        server.on("user/devices", r::devices);
        server.on("user/device_remove", r::deviceRemove);
        server.on("user/logout", c -> {
            r.store.logout(c.token());
            return "";
        });
        server.on("user/forget_account", r::forgetAccount);
        server.on("user/forget_password", r::forgetPassword);
        server.on("captcha/new", c -> {
            String id = "c" + (r.store.captchaImages.size() + 1);
            r.store.captchaImages.put(id, r.store.newCaptcha("picture " + id));
            return r.store.base + "captcha/" + id + ".png";
        });
        server.on("user/change_password", r::changePassword);
        server.on("user/bind_mobile", r::bindMobile);
        server.on("user/profile", r::profile);
        server.on("user/browse_history", r::browseHistory);
        server.on("user/close", r::closeAccount);
        server.on("user/avatar", r::avatar);
        server.on("user/seller_info", r::sellerInfo);
        server.on("user/supplier_info", r::supplierInfo);
        server.on("user/online_info", r::onlineInfo);
        server.on("merchant/identity_auth", r::identityAuth);
        server.on("upload/token", c -> r.store.newUploadToken(c.s("type")));
        server.on("upload/file", r::upload);
    }

    private JSONObject login(Call c, JSONObject a) throws JSONException {
        JSONObject other = store.seed.getJSONObject("other_app");
        if (a.optInt("type") == other.optInt("type")) {
            throw new ApiError(10090, other.optString("msg"));
        }
        String device = c.header("X-Device");
        return store.login(a, device.isEmpty() ? c.header("User-Agent") : device,
                c.exchange.getRemoteAddress().getAddress().getHostAddress());
    }

    private Object passwordLogin(Call c) throws JSONException {
        JSONObject a = store.account(c.s("username"));
        if (a == null || !a.optString("password").equals(c.s("password"))) {
            throw new ApiError(1, "用户名或密码错误");
        }
        return login(c, a);
    }

    private Object smsLogin(Call c) throws JSONException {
        JSONObject a = store.account(c.s("mobile"));
        if (a == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        checkCode(c.s("mobile"), c.s("code"));
        return login(c, a);
    }

    private void checkCode(String mobile, String code) {
        if (!store.checkSms(mobile, code)) {
            throw new ApiError(1, "短信验证码错误或已过期");
        }
    }

    /** The account bound to the third-party identity (weixin also by unionid), or null. */
    private JSONObject bound(String platform, String openid, String unionid) {
        for (JSONObject a : store.accounts) {
            JSONObject b = a.optJSONObject("binds").optJSONObject(platform);
            if (b != null && (b.optString("openid").equals(openid)
                    || !unionid.isEmpty() && b.optString("unionid").equals(unionid))) {
                return a;
            }
        }
        return null;
    }

    private Object thirdLogin(Call c) throws JSONException {
        JSONObject a = bound(c.s("platform"), c.s("openid"), c.s("unionid"));
        if (a == null) {
            throw new ApiError(404, "该账号尚未绑定，请绑定或注册");
        }
        return login(c, a);
    }

    /** Binds the third-party identity to the account mobile + password, then logs in. */
    private Object bind(Call c, String platform) throws JSONException {
        JSONObject a = store.account(c.s("mobile"));
        if (a == null || !a.optString("password").equals(c.s("password"))) {
            throw new ApiError(1, "账号或密码错误");
        }
        JSONObject other = bound(platform, c.s("openid"), c.s("unionid"));
        if (other != null && other != a) {
            throw new ApiError(1, "该" + ("qq".equals(platform) ? "QQ" : "微信") + "已绑定其他账号");
        }
        a.getJSONObject("binds").put(platform, new JSONObject().put("openid", c.s("openid"))
                .put("unionid", c.s("unionid")).put("nickname", c.s("nickname")));
        if (!a.has("gender")) {
            a.put("gender", c.s("gender"));
        }
        return login(c, a);
    }

    private void checkNewAccount(Call c) {
        if (!c.s("mobile").matches("1\\d{10}")) {
            throw new ApiError(1, "请输入正确的手机号码");
        }
        if (c.s("password").length() < 6) {
            throw new ApiError(1, "密码不能小于6位");
        }
        if (store.account(c.s("mobile")) != null || store.account(c.s("username")) != null) {
            throw new ApiError(1, "该手机号或用户名已注册");
        }
        checkCode(c.s("mobile"), c.s("sms_code"));
    }

    private Object registerSeller(Call c) throws JSONException {
        checkNewAccount(c);
        String name = c.s("username").isEmpty() ? c.s("mobile") : c.s("username");
        JSONObject a = store.addAccount(new JSONObject().put("username", name).put("mobile", c.s("mobile"))
                .put("password", c.s("password")).put("type", 0).put("nickname", name).put("invite_code", c.s("invite_code")));
        return login(c, a);
    }

    private Object registerMerchant(Call c) throws JSONException {
        shortName(c.s("shop_name"));
        checkNewAccount(c);
        String uid = String.valueOf(1001 + store.merchants.size());
        JSONObject m = new JSONObject().put("uid", uid).put("title", c.s("shop_name")).put("brand", c.s("shop_brand"))
                .put("code", "M" + uid).put("district", "").put("level", 1)
                .put("address", new JSONArray().put(new JSONObject().put("address", c.s("address")).put("lat", 23.13).put("lng", 113.26)))
                .put("mobile", c.s("mobile")).put("phone", "").put("qq", c.s("qq")).put("wx", c.s("wechat"))
                .put("tags", new JSONArray()).put("is_supply", 1).put("is_star", false).put("is_advance", false)
                .put("is_gold_medal", false).put("is_certified", false).put("enter_time", Store.date(System.currentTimeMillis()).substring(0, 10))
                .put("history_brand", "").put("history_title", "").put("third_app", "").put("supplier_type", "1")
                .put("auth_status", 2).put("avatar", store.img("m" + uid)).put("level_pic", store.img("level1"))
                .put("license", new JSONObject().put("uid", uid).put("title", c.s("shop_name")))
                .put("notices", new JSONArray());
        store.merchants.put(uid, m);
        JSONObject a = store.addAccount(new JSONObject().put("username", c.s("mobile")).put("mobile", c.s("mobile"))
                .put("password", c.s("password")).put("type", 1).put("nickname", c.s("shop_name")).put("merchant", uid));
        return login(c, a);
    }

    /** The suggested short name of a shop name that is free: without the usual suffixes, at most 4 characters. */
    private String shortName(String shopName) throws JSONException {
        if (shopName.length() < 2) {
            throw new ApiError(1, "请输入店铺名称");
        }
        for (JSONObject m : store.merchants.values()) {
            if (m.optString("title").equals(shopName)) {
                throw new ApiError(1, "该店铺名称已被使用");
            }
        }
        String name = shopName;
        JSONArray suffixes = store.seed.getJSONArray("shop_name_suffixes");
        for (int i = 0; i < suffixes.length(); i++) {
            if (name.endsWith(suffixes.getString(i)) && name.length() > suffixes.getString(i).length()) {
                name = name.substring(0, name.length() - suffixes.getString(i).length());
            }
        }
        return name.length() > 4 ? name.substring(0, 4) : name;
    }

    private Object checkShopName(Call c) throws JSONException {
        return shortName(c.s("shop_name"));
    }

    /** Sends a code; after the free sends of the last hour the same mobile needs a captcha (9999). */
    private Object sendSms(Call c) {
        String mobile = c.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(1, "请输入正确的手机号码");
        }
        String type = c.s("type");
        if (("login".equals(type) || "forget".equals(type)) && store.account(mobile) == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        if ("signup".equals(type) && store.account(mobile) != null) {
            throw new ApiError(1, "该手机号已注册");
        }
        String key = "sms/" + mobile;
        if (store.hitsWithin(key, 3600 * 1000L, false) >= store.limits.optInt("sms_free_sends", 1)
                && !store.checkCaptcha(c.s("captcha"))) {
            store.newCaptcha("sms " + mobile);
            throw new ApiError(9999, c.s("captcha").isEmpty() ? "请输入图形验证码" : "图形验证码错误，请重新输入");
        }
        store.hitsWithin(key, 3600 * 1000L, true);
        store.sendSms(mobile);
        return "";
    }

    private Object deviceVerify(Call c) {
        JSONObject u = c.requireUser();
        if (!u.optString("mobile").equals(c.s("mobile"))) {
            throw new ApiError(1, "手机号与当前账号不一致");
        }
        checkCode(c.s("mobile"), c.s("sms_code"));
        verified.add(c.token());
        return "";
    }

    /** The account's logged-in devices, for a session verified by SMS. */
    private Object devices(Call c) {
        String userId = c.requireUser().optString("user_id");
        if (!verified.contains(c.token())) {
            throw new ApiError(1, "请先验证手机号");
        }
        JSONArray list = new JSONArray();
        for (JSONObject d : store.devices.values()) {
            if (d.optString("user_id").equals(userId)) {
                list.put(d);
            }
        }
        return list;
    }

    private Object deviceRemove(Call c) {
        devices(c);
        for (String token : new HashSet<>(store.devices.keySet())) {
            JSONObject d = store.devices.get(token);
            if (d.optString("id").equals(c.s("id")) && d.optString("user_id").equals(c.user().optString("user_id"))) {
                store.logout(token);
                return "";
            }
        }
        throw new ApiError(1, "设备不存在");
    }

    /** The account (user name or mobile) whose password was forgotten, checked by a picture captcha. */
    private Object forgetAccount(Call c) throws JSONException {
        if (!store.checkCaptcha(c.s("captcha"))) {
            throw new ApiError(1, "图形验证码错误");
        }
        JSONObject a = store.account(c.s("account"));
        if (a == null) {
            throw new ApiError(1, "该账号不存在");
        }
        if (a.optString("mobile").isEmpty()) {
            throw new ApiError(1, "该账号未绑定手机号，请联系客服");
        }
        return store.publicUser(a);
    }

    private Object forgetPassword(Call c) throws JSONException {
        JSONObject a = store.account(c.s("mobile"));
        if (a == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        if (c.s("password").length() < 6) {
            throw new ApiError(1, "密码不能小于6位");
        }
        checkCode(c.s("mobile"), c.s("sms_code"));
        a.put("password", c.s("password"));
        return "";
    }

    private Object changePassword(Call c) throws JSONException {
        JSONObject a = c.requireUser();
        if (!a.optString("password").equals(c.s("old_password"))) {
            throw new ApiError(1, "原密码错误");
        }
        if (c.s("password").length() < 6) {
            throw new ApiError(1, "密码不能小于6位");
        }
        a.put("password", c.s("password"));
        return "";
    }

    /** Binds a mobile to the account, or changes it: the new mobile must be free and its code right;
     * a mobile already bound must first be verified by SMS (user/device_verify). A password, if
     * given, becomes the login password. */
    private Object bindMobile(Call c) throws JSONException {
        JSONObject a = c.requireUser();
        if (!a.optString("mobile").isEmpty() && !verified.contains(c.token())) {
            throw new ApiError(1, "请先验证原手机号");
        }
        if (!c.s("password").isEmpty() && c.s("password").length() < 6) {
            throw new ApiError(1, "密码不能小于6位");
        }
        JSONObject owner = store.account(c.s("mobile"));
        if (!c.s("mobile").matches("1\\d{10}") || owner != null && owner != a) {
            throw new ApiError(1, owner != null ? "该手机号已被其他账号使用" : "请输入正确的手机号码");
        }
        checkCode(c.s("mobile"), c.s("sms_code"));
        a.put("mobile", c.s("mobile"));
        if (!c.s("password").isEmpty()) {
            a.put("password", c.s("password"));
        }
        return store.publicUser(a).put("token", c.token());
    }

    /** Profile fields kept on the account (a merchant's qq, phone, brand, address, wechat are its store's). */
    private static final String[] PROFILE = {"nickname", "gender", "email", "qq", "phone", "brand", "netstore", "address", "wechat"};

    /**
     * The user with the profile fields; the fields given are changed first. The name may change
     * limits.name_modify_times times in 30 days; a certified merchant's address is read-only.
     */
    private Object profile(Call c) throws JSONException {
        JSONObject a = c.requireUser();
        JSONObject m = store.merchants.get(a.optString("merchant"));
        JSONArray changes = a.optJSONArray("name_changes");
        if (changes == null) {
            changes = new JSONArray();
            a.put("name_changes", changes);
        }
        long now = System.currentTimeMillis();
        JSONArray recent = new JSONArray();
        for (int i = 0; i < changes.length(); i++) {
            if (changes.getLong(i) > now - 30 * Store.DAY) {
                recent.put(changes.getLong(i));
            }
        }
        int times = store.limits.optInt("name_modify_times", 3);
        boolean readonly = m != null && m.optBoolean("is_certified");
        String name = c.s("nickname");
        if (!name.isEmpty() && !name.equals(a.optString("nickname"))) {
            if (recent.length() >= times) {
                throw new ApiError(1, "30天内最多修改" + times + "次姓名");
            }
            recent.put(now);
        }
        if (m != null && c.params.containsKey("address") && readonly
                && !c.s("address").equals(m.getJSONArray("address").getJSONObject(0).optString("address"))) {
            throw new ApiError(1, "认证商家的地址不能修改");
        }
        a.put("name_changes", recent);
        for (String k : PROFILE) {
            if (!c.params.containsKey(k) || k.equals("nickname") && name.isEmpty()) {
                continue;
            }
            if (m != null && (k.equals("qq") || k.equals("brand") || k.equals("wechat"))) {
                m.put(k.equals("wechat") ? "wx" : k, c.s(k));
            } else if (m != null && k.equals("phone")) {
                m.put("mobile", c.s(k));
            } else if (m != null && k.equals("address")) {
                m.getJSONArray("address").getJSONObject(0).put("address", c.s(k));
            } else {
                a.put(k, c.s(k));
            }
        }
        JSONObject u = store.publicUser(a);
        for (String k : PROFILE) {
            u.put(k, a.optString(k));
        }
        if (m != null) {
            u.put("qq", m.optString("qq")).put("phone", m.optString("mobile")).put("brand", m.optString("brand"))
                    .put("wechat", m.optString("wx"))
                    .put("address", m.getJSONArray("address").getJSONObject(0).optString("address"));
        }
        long wait = recent.length() < times ? 0 : (recent.getLong(0) + 30 * Store.DAY - now + Store.DAY - 1) / Store.DAY;
        return u.put("address_is_readonly", readonly).put("name_modify_count", times - recent.length())
                .put("name_modify_wait", wait);
    }

    /** The products the user opened (product/detail), latest first, each with its browse_time. */
    private Object browseHistory(Call c) throws JSONException {
        JSONObject u = c.requireUser();
        List<Map.Entry<String, Long>> seen = new ArrayList<>(Store.follows(store.browsed, u).entrySet());
        Collections.reverse(seen);
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : seen) {
            list.put(store.productView(store.productsById.get(e.getKey()), u, false).put("browse_time", Store.date(e.getValue())));
        }
        return list;
    }

    /** Closes the account: it and its sessions are gone (a merchant's store stays). */
    private Object closeAccount(Call c) {
        JSONObject a = c.requireUser();
        store.accounts.remove(a);
        store.sessions.values().removeIf(s -> s == a);
        return "";
    }

    private Object avatar(Call c) throws JSONException {
        JSONObject a = c.requireUser();
        if (!c.s("avatar").startsWith("http")) {
            throw new ApiError(1, "头像地址无效");
        }
        a.put("avatar", c.s("avatar"));
        JSONObject m = store.merchants.get(a.optString("merchant"));
        if (m != null) {
            m.put("avatar", c.s("avatar"));
        }
        return "";
    }

    private Object upload(Call c) throws JSONException {
        ApiServer.Upload file = c.files.isEmpty() ? null : c.files.values().iterator().next();
        if (!store.uploadTokens.remove(c.s("token")) || file == null || file.bytes.length == 0) {
            return new JSONObject().put("error", 1).put("msg", file == null ? "没有文件" : "上传凭证无效");
        }
        String url = store.saveUpload(file);
        return new JSONObject().put("error", 0).put("img", url).put("url", url);
    }

    private Object sellerInfo(Call c) throws JSONException {
        JSONObject a = c.requireUser();
        int shops = 0;
        JSONArray list = a.getJSONArray("shops");
        for (int i = 0; i < list.length(); i++) {
            shops += list.getJSONObject(i).optBoolean("auth_expired") ? 0 : 1;
        }
        JSONArray items = new JSONArray(store.seed.getJSONArray("seller_tools").toString());
        for (int i = 0; i < items.length(); i++) {
            items.getJSONObject(i).put("img", store.img(items.getJSONObject(i).getString("img")));
        }
        JSONArray moreApps = new JSONArray(store.seed.getJSONArray("more_apps").toString());
        for (int i = 0; i < moreApps.length(); i++) {
            moreApps.getJSONObject(i).put("img", store.img(moreApps.getJSONObject(i).getString("img")));
        }
        return new JSONObject().put("following_supplier_num", Store.follows(store.followMerchants, a).size())
                .put("following_product_num", Store.follows(store.followProducts, a).size())
                .put("oauth_shop_num", shops).put("items", items).put("more_apps", moreApps);
    }

    private JSONObject merchantOf(Call c) {
        JSONObject m = store.merchants.get(c.requireUser().optString("merchant"));
        if (m == null) {
            throw new ApiError(1, "当前账号不是商家账号");
        }
        return m;
    }

    /** 0 valid, 1 expiring within 30 days, 2 expired (no date: expired). */
    private static int expiry(String date) {
        String today = Store.date(System.currentTimeMillis()).substring(0, 10);
        String soon = Store.date(System.currentTimeMillis() + 30 * Store.DAY).substring(0, 10);
        return date.isEmpty() || date.compareTo(today) < 0 ? 2 : date.compareTo(soon) < 0 ? 1 : 0;
    }

    private Object supplierInfo(Call c) throws JSONException {
        JSONObject m = merchantOf(c);
        String uid = m.getString("uid");
        int onSale = 0;
        for (JSONObject p : store.products) {
            onSale += p.getString("uid").equals(uid) && p.optInt("state") == 1 ? 1 : 0;
        }
        int daifa = 0;
        JSONArray daifaItems = store.seed.getJSONObject("daifa").getJSONArray("items");
        for (int i = 0; i < daifaItems.length(); i++) {
            daifa += daifaItems.getJSONObject(i).optString("district").equals(m.optString("district")) ? 1 : 0;
        }
        JSONArray operators = new JSONArray(store.seed.getJSONArray("operators").toString());
        for (int i = 0; i < operators.length(); i++) {
            operators.getJSONObject(i).put("avatar", store.img("operator" + i));
        }
        boolean certified = m.optBoolean("is_certified");
        return new JSONObject().put("uid", uid).put("avatar", m.opt("avatar")).put("title", m.opt("title"))
                .put("mobile", m.opt("mobile")).put("qq", m.opt("qq")).put("address_is_readonly", certified)
                .put("is_supply", m.optInt("is_supply")).put("is_advance", m.optBoolean("is_advance"))
                .put("is_star", m.optBoolean("is_star")).put("is_gold_medal", m.optBoolean("is_gold_medal"))
                .put("is_certified", certified).put("daifaNum", daifa).put("productNum", onSale)
                .put("sellerNum", store.sellers(uid)).put("followNum", Store.followers(store.followMerchants, uid))
                .put("is_inside", m.optString("district").isEmpty() ? 0 : 1).put("display_huoyuanwai", certified)
                .put("newbie", m.optString("enter_time").compareTo(Store.date(System.currentTimeMillis() - 30 * Store.DAY)) > 0)
                .put("operator_manage_list", operators)
                .put("id_card_is_expired", expiry(m.optString("id_card_expire")))
                .put("license_is_expired", expiry(m.getJSONObject("license").optString("expire_time")));
    }

    /** Success when the merchant's documents are in order; else 1 (service not open), 2 (documents
     * needed) or 3 (documents expired), each with the service contact as data. A seller gets the
     * service contact (the official QQ of the settings). */
    private Object onlineInfo(Call c) throws JSONException {
        JSONObject service = store.seed.getJSONObject("service");
        if (!c.requireUser().has("merchant")) {
            return service;
        }
        JSONObject m = merchantOf(c);
        int status = m.optInt("auth_status");
        if (status == 0 && (expiry(m.optString("id_card_expire")) == 2
                || expiry(m.getJSONObject("license").optString("expire_time")) == 2)) {
            status = 3;
        }
        String[] msgs = {"", "您的服务尚未开通，请联系客服开通", "请上传身份证和营业执照完成认证", "您的证件已过期，请重新上传"};
        if (status != 0) {
            throw new ApiError(status, msgs[status], service);
        }
        return service;
    }

    /**
     * Takes the merchant's documents (uploaded image URLs; id_card: the ID card pictures joined by
     * commas; either may be left out) and marks it certified once neither document is expired.
     */
    private Object identityAuth(Call c) throws JSONException {
        JSONObject m = merchantOf(c);
        if (c.s("id_card").isEmpty() && c.s("license").isEmpty()) {
            throw new ApiError(1, "请上传身份证或营业执照");
        }
        String inAYear = Store.date(System.currentTimeMillis() + 365 * Store.DAY).substring(0, 10);
        if (!c.s("id_card").isEmpty()) {
            m.put("id_card", c.s("id_card")).put("id_card_expire", inAYear);
        }
        if (!c.s("license").isEmpty()) {
            m.getJSONObject("license").put("license_pic", c.s("license")).put("expire_time", inAYear);
        }
        if (expiry(m.optString("id_card_expire")) != 2 && expiry(m.getJSONObject("license").optString("expire_time")) != 2) {
            m.put("auth_status", 0).put("is_certified", true);
        }
        return "";
    }
}
