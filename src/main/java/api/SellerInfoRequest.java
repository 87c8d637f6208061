/*
 * Fetches the seller's data with no parameters and maps the JSON reply onto a SellerInfo object
 * through JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.SellerInfo;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * The seller's personal center data.
 */
public class SellerInfoRequest extends HttpRequest<SellerInfo> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SELLER_INFO;
    }

    @Override
    public SellerInfo parseResponse(String result) {
        return JSONUtils.parseObject(result, SellerInfo.class);
    }
}
