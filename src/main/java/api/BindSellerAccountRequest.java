/*
 * Builds a seller registration call from login, SMS-check and invite details, posts it to the
 * seller endpoint, and parses the reply into a User in parseResponse.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Registers a seller account.
 */
public class BindSellerAccountRequest extends HttpRequest<User> {

    /**
     * The keys are snake_case server names, so smsCode travels as sms_code and inviteCode as
     * invite_code.
     */
    public BindSellerAccountRequest(String username, String password, String mobile, String smsCode, String inviteCode) {
        mRequestParams.put("username", username);
        mRequestParams.put("password", password);
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("sms_code", smsCode);
        mRequestParams.put("invite_code", inviteCode);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_REGISTER_SELLER;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
