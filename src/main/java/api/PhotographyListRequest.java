/*
 * Requests a page of photographers, 20 per page, with filter and sort passed through, and builds a
 * Group of Photography from the reply using parseGroup.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Photography;

import http.HttpRequest;

/**
 * One page of photographers.
 */
public class PhotographyListRequest extends HttpRequest<Group<Photography>> {

    /**
     * Uses the same page, pageSize, filter and sort keys as MerchantListRequest; only the endpoint
     * and the item type differ.
     */
    public PhotographyListRequest(int page, String filter, String sort) {
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
        mRequestParams.put("filter", filter);
        mRequestParams.put("sort", sort);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PHOTOGRAPHY_LIST;
    }

    @Override
    public Group<Photography> parseResponse(String result) {
        return parseGroup(result, Photography.class);
    }
}
