/*
 * Posts the product id and an int status to the product follow endpoint; the status is sent as
 * given with no range check, and the reply is kept as text.
 */
package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Follows (1) or unfollows (-1) a product.
 */
public class FollowProductRequest extends HttpRequest<String> {

    public FollowProductRequest(String productId, int status) {
        mRequestParams.put("product_id", productId);
        mRequestParams.put("status", status);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PRODUCT_FOLLOW;
    }
}
