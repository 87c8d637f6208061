/*
 * Sends a product id, under the same product_id name that PublishRequest uses, to the
 * publish-shops URL and parses the answer as a list of Shop.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Shop;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The shop platforms and accounts a product can be published to.
 */
public class ShopListRequest extends HttpRequest<List<Shop>> {

    public ShopListRequest(String productId) {
        mRequestParams.put("product_id", productId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PUBLISH_SHOPS;
    }

    @Override
    public List<Shop> parseResponse(String result) {
        return JSONUtils.parseArray(result, Shop.class);
    }
}
