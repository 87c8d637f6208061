package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Submits a merchant's identity documents (uploaded image URLs): the ID card pictures joined by
 * commas and / or the business licence; null leaves that document as it is.
 */
public class IdentityAuthRequest extends HttpRequest<String> {

    public IdentityAuthRequest(String idCard, String license) {
        mRequestParams.put("id_card", idCard);
        mRequestParams.put("license", license);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_IDENTITY_AUTH;
    }
}
