/*
 * Fetches a single merchant by id and maps the JSON reply onto a Merchant through
 * JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Merchant;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * One merchant.
 */
public class MerchantDetailRequest extends HttpRequest<Merchant> {

    /**
     * merchant_id is the only parameter sent.
     */
    public MerchantDetailRequest(String merchantId) {
        mRequestParams.put("merchant_id", merchantId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_MERCHANT_DETAIL;
    }

    @Override
    public Merchant parseResponse(String result) {
        return JSONUtils.parseObject(result, Merchant.class);
    }
}
