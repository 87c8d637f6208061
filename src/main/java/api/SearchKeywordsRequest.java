/*
 * Requests the search screen's keyword data with no parameters and maps the JSON reply onto a
 * single SearchKeywords object through JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.SearchKeywords;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * The hot keywords and popular tags of the search screen.
 */
public class SearchKeywordsRequest extends HttpRequest<SearchKeywords> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SEARCH_KEYWORDS;
    }

    @Override
    public SearchKeywords parseResponse(String result) {
        return JSONUtils.parseObject(result, SearchKeywords.class);
    }
}
