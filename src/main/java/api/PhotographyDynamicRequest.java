/*
 * Reuses the paging parameters and NoticeGroup parsing of NoticeListRequest, changing only the id
 * key to uid and the endpoint.
 */
package api;

import com.qualedex.application.http.HttpClientApi;

/**
 * One page of a photographer's notices.
 */
public class PhotographyDynamicRequest extends NoticeListRequest {

    public PhotographyDynamicRequest(String uid, int page) {
        super("uid", uid, page);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PHOTOGRAPHY_NOTICES;
    }
}
