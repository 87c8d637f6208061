package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Ends this device's session on the server.
 */
public class LogoutRequest extends HttpRequest<String> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_LOGOUT;
    }
}
