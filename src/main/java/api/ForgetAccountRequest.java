package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Looks up the account (user name or mobile) whose password was forgotten, with the picture
 * code; the answer names its user name and mobile.
 */
public class ForgetAccountRequest extends HttpRequest<User> {

    public ForgetAccountRequest(String account, String captcha) {
        mRequestParams.put("account", account);
        mRequestParams.put("captcha", captcha);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_FORGET_ACCOUNT;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
