/*
 * Sends an account-closing call with no parameters; the reply is kept as a String.
 */
package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Closes the logged-in account.
 */
public class CloseAccountRequest extends HttpRequest<String> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_CLOSE_ACCOUNT;
    }
}
