/*
 * Fetches a single product by id and maps the JSON reply onto one Product with
 * JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Product;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * One product with its pictures, description, parameters, stock, download log and merchant.
 */
public class ProductDetailRequest extends HttpRequest<Product> {

    /**
     * The id goes under product_id, the same key FollowProductRequest uses.
     */
    public ProductDetailRequest(String productId) {
        mRequestParams.put("product_id", productId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PRODUCT_DETAIL;
    }

    @Override
    public Product parseResponse(String result) {
        return JSONUtils.parseObject(result, Product.class);
    }
}
