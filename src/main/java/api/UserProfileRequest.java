package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.UserProfile;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * The logged-in user's profile; the fields put before sending are saved first.
 */
public class UserProfileRequest extends HttpRequest<UserProfile> {

    /**
     * Saves a field: nickname, gender, email, qq, phone, brand, netstore, address or wechat.
     */
    public UserProfileRequest put(String field, String value) {
        mRequestParams.put(field, value);
        return this;
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PROFILE;
    }

    @Override
    public UserProfile parseResponse(String result) {
        return JSONUtils.parseObject(result, UserProfile.class);
    }
}
