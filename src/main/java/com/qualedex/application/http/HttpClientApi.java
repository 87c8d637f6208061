/*
 * Collects the server paths the app calls and works out the base URL they are joined to.
 * getBaseUrl reads the system property on every call, so a value set later takes effect at the
 * next call; null or empty falls back to the default. Each path constant is relative with no
 * leading slash, so base URL plus path gives exactly one separator between them.
 */
package com.qualedex.application.http;

/**
 * The API's paths, relative to the base URL. The base URL is a setting: the system property
 * {@link #PROPERTY_BASE_URL}, or else the local stub API server on this machine.
 */
public final class HttpClientApi {

    /**
     * Name of the system property read by getBaseUrl; set it with System.setProperty before
     * calling getBaseUrl to point requests at another server.
     */
    public static final String PROPERTY_BASE_URL = "k3.api.base_url";

    /**
     * Used whenever the property is unset or empty; it already ends with a slash.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8066/";

    /**
     * Private so no instances are made from outside; the class only holds statics.
     */
    private HttpClientApi() {
    }

    /**
     * Always ends with "/".
     */
    public static String getBaseUrl() {
        // Read fresh on each call, not cached.
        String url = System.getProperty(PROPERTY_BASE_URL);
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        // A base ending in api becomes api/, so joining product/list gives api/product/list rather
        // than apiproduct/list; a base already ending in a slash is returned unchanged.
        return url.endsWith("/") ? url : url + "/";
    }

    // 首页
    public static final String URL_ADV_INFO = "advert/channels";
    public static final String URL_ADVERTISEMENT = "advert/banners";
    public static final String URL_ICON_LIST = "home/icons";
    public static final String URL_SEARCH_HISTORY = "search/history";
    public static final String URL_SEARCH_KEYWORDS = "search/keywords";
    public static final String URL_SEARCH_SUGGEST = "search/suggest";
    public static final String URL_SEARCH_MERCHANT = "search/merchant";

    // 商品
    public static final String URL_PRODUCT_LIST = "product/list";
    public static final String URL_PRODUCT_SOLD_OUT_LIST = "product/sold_out";
    public static final String URL_PRODUCT_FOLLOW = "product/follow";
    public static final String URL_PRODUCT_FOLLOW_LIST = "product/follow_list";
    public static final String URL_PRODUCT_DETAIL = "product/detail";
    public static final String URL_PRODUCT_COMPLAINT = "product/complaint";
    public static final String URL_CATEGORY_LIST = "product/categories";
    public static final String URL_FILTER_PROPS = "product/filter_props";
    /**
     * Grouped with the product paths though its prefix is search/.
     */
    public static final String URL_IMAGE_SEARCH = "search/image";
    /**
     * Also kept in the product group, under the utils/ prefix.
     */
    public static final String URL_QR_DECODE = "utils/scanner";

    // 一键上架
    public static final String URL_PUBLISH_SHOPS = "publish/shops";
    public static final String URL_PUBLISH = "publish/product";

    // 商家
    public static final String URL_MERCHANT_LIST = "merchant/list";
    public static final String URL_MERCHANT_DETAIL = "merchant/detail";
    public static final String URL_MERCHANT_FOLLOW = "merchant/follow";
    public static final String URL_MERCHANT_FOLLOW_LIST = "merchant/follow_list";
    public static final String URL_MERCHANT_NOTICES = "merchant/notices";
    public static final String URL_MERCHANT_CATEGORIES = "merchant/categories";
    /**
     * The supplier paths live under the merchant/ prefix.
     */
    public static final String URL_SUPPLIER_LICENSE = "merchant/license";
    public static final String URL_SUPPLIER_CONTACT = "merchant/contact";

    // 账号
    public static final String URL_LOGIN = "user/login";
    /**
     * The login and bind paths below share the user/ prefix.
     */
    public static final String URL_SMS_LOGIN = "user/sms_login";
    public static final String URL_THIRD_LOGIN = "user/third_login";
    public static final String URL_QQ_BIND = "user/qq_bind";
    public static final String URL_WEIXIN_BIND = "user/weixin_bind";
    public static final String URL_REGISTER_SELLER = "user/register_seller";
    public static final String URL_REGISTER_MERCHANT = "user/register_merchant";
    public static final String URL_CHECK_SHOP_NAME = "user/check_shop_name";
    /**
     * Sits in the account group but uses its own sms/ prefix.
     */
    public static final String URL_SEND_SMS_CODE = "sms/send";
    public static final String URL_DEVICE_VERIFY = "user/device_verify";
    public static final String URL_AVATAR_UPDATE = "user/avatar";
    public static final String URL_SELLER_INFO = "user/seller_info";
    public static final String URL_SUPPLIER_INFO = "user/supplier_info";
    public static final String URL_ONLINE_INFO = "user/online_info";
    public static final String URL_LOGOUT = "user/logout";
    public static final String URL_DEVICE_LIST = "user/devices";
    public static final String URL_DEVICE_REMOVE = "user/device_remove";
    public static final String URL_FORGET_ACCOUNT = "user/forget_account";
    public static final String URL_FORGET_PASSWORD = "user/forget_password";
    public static final String URL_CHANGE_PASSWORD = "user/change_password";
    public static final String URL_BIND_MOBILE = "user/bind_mobile";
    /**
     * Uses the captcha/ prefix, not user/.
     */
    public static final String URL_CAPTCHA_IMAGE = "captcha/new";
    public static final String URL_PROFILE = "user/profile";
    public static final String URL_BROWSE_HISTORY = "user/browse_history";
    public static final String URL_CLOSE_ACCOUNT = "user/close";
    /**
     * Listed among the account paths but sent under merchant/.
     */
    public static final String URL_IDENTITY_AUTH = "merchant/identity_auth";

    // 上传
    public static final String URL_UPLOAD_TOKEN = "upload/token";
    public static final String URL_FILE_UPLOAD = "upload/file";

    // 资讯、摄影
    public static final String URL_INFORMATION_LIST = "information/list";
    /**
     * The photography paths share the photography/ prefix, including the page shown in a WebView.
     */
    public static final String URL_PHOTOGRAPHY_LIST = "photography/list";
    public static final String URL_PHOTOGRAPHY_DETAIL = "photography/detail";
    public static final String URL_PHOTOGRAPHY_SERVICES = "photography/services";
    public static final String URL_PHOTOGRAPHY_SERVICE_DETAIL = "photography/service_detail";
    // A web page of the API server, shown in a WebView.
    public static final String URL_PHOTOGRAPHY_SERVICE_PAGE = "photography/service_page";
    public static final String URL_PHOTOGRAPHY_NOTICES = "photography/notices";

    // 版本
    public static final String URL_APP_VERSION = "app/version";

    // 代发、快递
    public static final String URL_DAIFA_LIST = "daifa/list";
    public static final String URL_EXPRESS_LIST = "express/list";
    public static final String URL_EXPRESS_AgentList = "express/agent_list";

    // 推送
    public static final String URL_PUSH_CLIENT_ID = "push/client_id";
}
