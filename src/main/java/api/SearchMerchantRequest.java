package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.component.utils.JSONUtils;

import entity.MerchantItem;

import http.HttpRequest;

/**
 * The merchant a search keyword names; its merchant is null when the keyword names none.
 */
public class SearchMerchantRequest extends HttpRequest<MerchantItem> {

    public SearchMerchantRequest(String keyword) {
        mRequestParams.put("keyword", keyword);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SEARCH_MERCHANT;
    }

    @Override
    public MerchantItem parseResponse(String result) {
        return JSONUtils.parseObject(result, MerchantItem.class);
    }
}
