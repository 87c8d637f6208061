package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Checks that a shop name is free; the answer is the suggested short name.
 */
public class CheckShopNameRequest extends HttpRequest<String> {

    public CheckShopNameRequest(String shopName) {
        mRequestParams.put("shop_name", shopName);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_CHECK_SHOP_NAME;
    }
}
