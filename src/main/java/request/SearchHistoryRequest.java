/*
 * Has no parameters: it asks the search-history URL and parses the answer as a JSON array of
 * strings.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The logged-in user's recent searches.
 */
public class SearchHistoryRequest extends HttpRequest<List<String>> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SEARCH_HISTORY;
    }

    @Override
    public List<String> parseResponse(String result) {
        return JSONUtils.parseArray(result, String.class);
    }
}
