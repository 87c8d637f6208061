/*
 * Requests a page of followed products, with status, price range and category packed into one
 * filter string. The reply is read twice: parseGroup supplies the total and the product list, and
 * a second parse takes the categorys array.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.FollowProductGroup;
import com.qualedex.application.model.FollowProductMenu;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.util.AppUtils;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import http.HttpRequest;

/**
 * One page of the products the logged-in user follows, with the followed count per category.
 * A null filter is left out.
 */
public class FollowProductListRequest extends HttpRequest<FollowProductGroup<Product>> {

    public FollowProductListRequest(int page, String sort, String status, String priceRange, String categoryId) {
        // The three filter values are collected into a map, and AppUtils.mapToString turns that
        // map into the single filter string.
        Map<String, String> filters = new HashMap<>();
        filters.put("status", status);
        filters.put("price_range", priceRange);
        filters.put("category_id", categoryId);
        mRequestParams.put("page", page);
        // Fixed at 20 items per page.
        mRequestParams.put("pageSize", 20);
        mRequestParams.put("filter", AppUtils.mapToString(filters));
        mRequestParams.put("sort", sort);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PRODUCT_FOLLOW_LIST;
    }

    @Override
    public FollowProductGroup<Product> parseResponse(String result) {
        Group<Product> page = parseGroup(result, Product.class);
        FollowProductGroup<Product> group = new FollowProductGroup<>();
        group.setTotalSize(page.getTotalSize());
        group.setList(page.getList());
        // If the reply is not a JSON object, only the category menu is skipped: the exception is
        // printed, and the group still returns with the list and total already set.
        try {
            group.setCategorys(JSONUtils.parseArray(new JSONObject(result).optString("categorys"), FollowProductMenu.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }
}
