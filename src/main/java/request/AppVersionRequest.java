/*
 * Has no parameters: it asks the app-version URL and parses the answer into one AppVersion.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.AppVersion;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * The latest released version of the app.
 */
public class AppVersionRequest extends HttpRequest<AppVersion> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_APP_VERSION;
    }

    @Override
    public AppVersion parseResponse(String result) {
        return JSONUtils.parseObject(result, AppVersion.class);
    }
}
