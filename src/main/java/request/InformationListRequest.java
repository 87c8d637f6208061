/*
 * Requests one page of news at a fixed 20 items per page; the caller's query is appended to the
 * URL rather than sent as a parameter, and the answer is read by the inherited parseGroup.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Information;

import http.HttpRequest;

/**
 * One page of news; query is the caller's query text (e.g. "chan=…"), added to the URL.
 */
public class InformationListRequest extends HttpRequest<Group<Information>> {

    private final String mQuery;

    public InformationListRequest(int page, String query) {
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
        // Null or empty leaves the URL bare; otherwise exactly one leading "?" is ensured, so
        // "chan=2" and "?chan=2" both become "?chan=2".
        if (query == null || query.isEmpty()) {
            mQuery = "";
        } else {
            mQuery = query.startsWith("?") ? query : "?" + query;
        }
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_INFORMATION_LIST + mQuery;
    }

    @Override
    public Group<Information> parseResponse(String result) {
        return parseGroup(result, Information.class);
    }
}
