/*
 * Requests the full product category list with no parameters and passes the reply to the inherited
 * parseGroup, which builds a Group of ProductCategory items.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.ProductCategory;

import http.HttpRequest;

/**
 * All product categories.
 */
public class CategoryRequest extends HttpRequest<Group<ProductCategory>> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_CATEGORY_LIST;
    }

    @Override
    public Group<ProductCategory> parseResponse(String result) {
        return parseGroup(result, ProductCategory.class);
    }
}
