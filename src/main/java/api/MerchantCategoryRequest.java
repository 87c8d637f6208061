/*
 * Asks for the product categories one merchant uses and parses the JSON array reply into a list of
 * KeyValue pairs with JSONUtils.parseArray.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.KeyValue;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The categories of a merchant's products (key: category id, name: its name).
 */
public class MerchantCategoryRequest extends HttpRequest<List<KeyValue>> {

    /**
     * The id goes under merchant_id, the same key that MerchantDetailRequest uses.
     */
    public MerchantCategoryRequest(String merchantId) {
        mRequestParams.put("merchant_id", merchantId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_MERCHANT_CATEGORIES;
    }

    @Override
    public List<KeyValue> parseResponse(String result) {
        return JSONUtils.parseArray(result, KeyValue.class);
    }
}
