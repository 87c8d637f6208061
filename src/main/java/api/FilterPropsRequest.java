/*
 * Asks for the filterable properties of one category and parses the reply, a JSON array, into a
 * list of PropsKeyValue with JSONUtils.parseArray.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The properties to filter a category's products by (null: all categories).
 */
public class FilterPropsRequest extends HttpRequest<List<PropsKeyValue>> {

    /**
     * A null categoryId is still put under category_id; the class comment ties null to all
     * categories.
     */
    public FilterPropsRequest(String categoryId) {
        mRequestParams.put("category_id", categoryId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_FILTER_PROPS;
    }

    @Override
    public List<PropsKeyValue> parseResponse(String result) {
        return JSONUtils.parseArray(result, PropsKeyValue.class);
    }
}
