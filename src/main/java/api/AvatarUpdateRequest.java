package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Sets the user's avatar to an uploaded picture's URL.
 */
public class AvatarUpdateRequest extends HttpRequest<String> {

    public AvatarUpdateRequest(String avatar) {
        mRequestParams.put("avatar", avatar);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_AVATAR_UPDATE;
    }
}
