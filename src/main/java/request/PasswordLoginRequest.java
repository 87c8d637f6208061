/*
 * Sends a user name and password to the login URL and parses the answer into a User.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Logs in with user name (or mobile) and password.
 */
public class PasswordLoginRequest extends HttpRequest<User> {

    public PasswordLoginRequest(String username, String password) {
        // Both values are sent unchanged, with no trimming or emptiness check here.
        mRequestParams.put("username", username);
        mRequestParams.put("password", password);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_LOGIN;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
