/*
 * Serves every product list through one endpoint: the type parameter chooses which list is
 * returned, and the reply is parsed into a Group of Product through parseGroup.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;

import http.HttpRequest;

/**
 * One page of products. type: 1 home feed, 2 new, 3 one merchant's, 4 all.
 */
public class ProductListRequest extends HttpRequest<Group<Product>> {

    public ProductListRequest(int type, int page, String filter, String sort) {
        // This short form is for lists tied to no merchant or keyword: merchantId and keyword are
        // null and the page size is 20.
        this(type, page, filter, sort, null, null, 20);
    }

    public ProductListRequest(int type, int page, String filter, String sort, String merchantId, String keyword, int pageSize) {
        // put is called for all seven keys, null or not; the pageSize argument is the only way to
        // ask for pages of a size other than 20.
        mRequestParams.put("type", type);
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", pageSize);
        mRequestParams.put("filter", filter);
        mRequestParams.put("sort", sort);
        mRequestParams.put("merchant_id", merchantId);
        mRequestParams.put("keyword", keyword);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PRODUCT_LIST;
    }

    @Override
    public Group<Product> parseResponse(String result) {
        return parseGroup(result, Product.class);
    }
}
