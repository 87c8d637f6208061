package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Changes the logged-in user's password, checked by the old one.
 */
public class ChangePasswordRequest extends HttpRequest<String> {

    public ChangePasswordRequest(String oldPassword, String password) {
        mRequestParams.put("old_password", oldPassword);
        mRequestParams.put("password", password);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_CHANGE_PASSWORD;
    }
}
