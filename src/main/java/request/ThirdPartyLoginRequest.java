/*
 * Sends a third-party identity, made of openid, unionid and platform, to the third-party login URL
 * and parses the answer into a User.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Logs in with a WeChat/QQ identity already bound to an account.
 */
public class ThirdPartyLoginRequest extends HttpRequest<User> {

    public ThirdPartyLoginRequest(String openid, String unionid, String platform) {
        // All three values go out as given; none is checked or defaulted here.
        mRequestParams.put("openid", openid);
        mRequestParams.put("unionid", unionid);
        mRequestParams.put("platform", platform);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_THIRD_LOGIN;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
