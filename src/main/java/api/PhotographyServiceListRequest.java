/*
 * Lists one photographer's services a page at a time and turns the reply into a Group of
 * PhotographyService through parseGroup.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.PhotographyService;

import http.HttpRequest;

/**
 * One page of a photographer's services.
 */
public class PhotographyServiceListRequest extends HttpRequest<Group<PhotographyService>> {

    /**
     * The argument order is page before uid, the reverse of PhotographyDynamicRequest; the page
     * size is fixed at 20.
     */
    public PhotographyServiceListRequest(int page, String uid) {
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
        mRequestParams.put("uid", uid);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PHOTOGRAPHY_SERVICES;
    }

    @Override
    public Group<PhotographyService> parseResponse(String result) {
        return parseGroup(result, PhotographyService.class);
    }
}
