package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Asks for a new picture code; the answer is the URL of its image.
 */
public class CaptchaImageRequest extends HttpRequest<String> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_CAPTCHA_IMAGE;
    }
}
