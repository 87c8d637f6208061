package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Reports an error in a product's data: the kind of error and the user's words.
 */
public class ProductComplaintRequest extends HttpRequest<String> {

    public ProductComplaintRequest(String productId, String type, String content) {
        mRequestParams.put("product_id", productId);
        mRequestParams.put("type", type);
        mRequestParams.put("content", content);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PRODUCT_COMPLAINT;
    }
}
