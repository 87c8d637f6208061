package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Sets a new password for the account of the mobile, checked by the SMS code sent to it.
 */
public class ForgetPasswordRequest extends HttpRequest<String> {

    public ForgetPasswordRequest(String mobile, String smsCode, String password) {
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("sms_code", smsCode);
        mRequestParams.put("password", password);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_FORGET_PASSWORD;
    }
}
