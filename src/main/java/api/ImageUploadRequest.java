package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * A token for one upload; type: img or search.
 */
public class ImageUploadRequest extends HttpRequest<String> {

    public ImageUploadRequest(String type) {
        mRequestParams.put("type", type);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_UPLOAD_TOKEN;
    }
}
