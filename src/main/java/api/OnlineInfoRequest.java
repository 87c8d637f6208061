/*
 * Fetches the service contact with no parameters and maps the JSON reply onto an OnlineInfo object
 * with JSONUtils.parseObject; an empty request body is all it needs.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.OnlineInfo;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * The merchant's service contact.
 */
public class OnlineInfoRequest extends HttpRequest<OnlineInfo> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_ONLINE_INFO;
    }

    @Override
    public OnlineInfo parseResponse(String result) {
        return JSONUtils.parseObject(result, OnlineInfo.class);
    }
}
