/*
 * Asks the advertisement URL for the banners of one position and parses the answer as a list of
 * Advertisement.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Advertisement;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The banners of one position (1 = home).
 */
public class AdvertisementRequest extends HttpRequest<List<Advertisement>> {

    public AdvertisementRequest(int position) {
        // The position is sent as given, with no range check.
        mRequestParams.put("position", position);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_ADVERTISEMENT;
    }

    @Override
    public List<Advertisement> parseResponse(String result) {
        return JSONUtils.parseArray(result, Advertisement.class);
    }
}
