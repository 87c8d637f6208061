/*
 * Requests one page of merchants, 20 at a time, with filter and sort strings passed through
 * unchanged, and builds a Group of Merchant from the reply through parseGroup.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Merchant;

import http.HttpRequest;

/**
 * One page of merchants.
 */
public class MerchantListRequest extends HttpRequest<Group<Merchant>> {

    /**
     * Uses the same parameter set as FollowMerchantListRequest; only the endpoint differs.
     */
    public MerchantListRequest(int page, String filter, String sort) {
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
        mRequestParams.put("filter", filter);
        mRequestParams.put("sort", sort);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_MERCHANT_LIST;
    }

    @Override
    public Group<Merchant> parseResponse(String result) {
        return parseGroup(result, Merchant.class);
    }
}
