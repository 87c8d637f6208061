package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Binds the mobile to the logged-in account, or changes it to this one, and sets the login
 * password when one is given; the answer is the user.
 */
public class BindMobileRequest extends HttpRequest<User> {

    public BindMobileRequest(String mobile, String smsCode, String password) {
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("sms_code", smsCode);
        mRequestParams.put("password", password);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_BIND_MOBILE;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
