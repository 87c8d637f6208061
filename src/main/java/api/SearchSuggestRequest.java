/*
 * Sends the partial keyword and parses the reply, a JSON array, into a list of Suggest items with
 * JSONUtils.parseArray.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Suggest;
import com.qualedex.component.utils.JSONUtils;

import java.util.List;

import http.HttpRequest;

/**
 * Suggested keywords that start from or contain what the user typed.
 */
public class SearchSuggestRequest extends HttpRequest<List<Suggest>> {

    /**
     * The text is sent as it was typed; nothing here trims it or checks its length.
     */
    public SearchSuggestRequest(String keyword) {
        mRequestParams.put("keyword", keyword);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SEARCH_SUGGEST;
    }

    @Override
    public List<Suggest> parseResponse(String result) {
        return JSONUtils.parseArray(result, Suggest.class);
    }
}
