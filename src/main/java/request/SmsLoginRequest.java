/*
 * Sends a mobile number and SMS code to the SMS-login URL and parses the answer into a User.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Logs in with a mobile and the SMS code sent to it.
 */
public class SmsLoginRequest extends HttpRequest<User> {

    public SmsLoginRequest(String mobile, String code) {
        // The code is passed on unchecked; the server decides whether it matches.
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("code", code);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SMS_LOGIN;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
