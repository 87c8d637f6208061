/*
 * Sends the QQ profile (openid, nickname, gender, avatar) with the mobile and password of the
 * account to bind it to, and parses the reply into the User.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Binds a QQ identity to the account of mobile and password, and logs in.
 */
public class QQBindRequest extends HttpRequest<User> {

    /**
     * The profile values are passed as the strings given; gender is not converted.
     */
    public QQBindRequest(String openid, String nickname, String gender, String avatar, String mobile, String password) {
        mRequestParams.put("openid", openid);
        mRequestParams.put("nickname", nickname);
        mRequestParams.put("gender", gender);
        mRequestParams.put("avatar", avatar);
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("password", password);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_QQ_BIND;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}
