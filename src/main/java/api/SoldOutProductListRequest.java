/*
 * Builds a paged query for one merchant's sold-out products and turns the reply into a Group of
 * Product through the inherited parseGroup. The constructor fills every parameter, onCreateUrl
 * names the endpoint and parseResponse reads the result.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;

import http.HttpRequest;

/**
 * One page of a merchant's sold-out products.
 */
public class SoldOutProductListRequest extends HttpRequest<Group<Product>> {

    /**
     * pageSize is always 20; only the page, merchant, keyword and category change from call to
     * call.
     */
    public SoldOutProductListRequest(int page, String merchantId, String keyword, int categoryId) {
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
        mRequestParams.put("merchant_id", merchantId);
        mRequestParams.put("keyword", keyword);
        mRequestParams.put("category_id", categoryId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PRODUCT_SOLD_OUT_LIST;
    }

    @Override
    public Group<Product> parseResponse(String result) {
        return parseGroup(result, Product.class);
    }
}
