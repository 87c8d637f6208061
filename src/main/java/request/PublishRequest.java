/*
 * Sends a product id and a ready-built accounts JSON string to the publish URL and parses the
 * answer as a list of PublishResultResponse.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.model.PublishResultResponse;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * Publishes a product to the chosen shop accounts.
 */
public class PublishRequest extends HttpRequest<List<PublishResultResponse>> {

    public PublishRequest(String productId, String accounts) {
        // accounts: [{"type":"<type>","sids":[<sid>,...]}]
        mRequestParams.put("product_id", productId);
        // Sent as the given string without validation, so the caller must build it in the shape
        // shown above.
        mRequestParams.put("accounts", accounts);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PUBLISH;
    }

    @Override
    public List<PublishResultResponse> parseResponse(String result) {
        return JSONUtils.parseArray(result, PublishResultResponse.class);
    }
}
