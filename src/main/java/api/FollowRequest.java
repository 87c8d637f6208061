/*
 * Posts the merchant id and an int status to the merchant follow endpoint; the status is not
 * checked, and the reply stays plain text.
 */
package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Follows (1) or unfollows (-1) a merchant.
 */
public class FollowRequest extends HttpRequest<String> {

    public FollowRequest(String merchantId, int status) {
        mRequestParams.put("merchant_id", merchantId);
        mRequestParams.put("status", status);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_MERCHANT_FOLLOW;
    }
}
