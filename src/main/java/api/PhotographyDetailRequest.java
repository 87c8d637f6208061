/*
 * Fetches one photographer by uid and maps the reply onto a Photography object through
 * JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Photography;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * One photographer.
 */
public class PhotographyDetailRequest extends HttpRequest<Photography> {

    /**
     * The key is uid, the same one the photographer notice and service list requests use.
     */
    public PhotographyDetailRequest(String uid) {
        mRequestParams.put("uid", uid);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PHOTOGRAPHY_DETAIL;
    }

    @Override
    public Photography parseResponse(String result) {
        return JSONUtils.parseObject(result, Photography.class);
    }
}
