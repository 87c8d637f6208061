package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Sends an SMS code; type: login, signup or change. captcha is null until asked for.
 */
public class SendSmsCodeRequest extends HttpRequest<String> {

    public SendSmsCodeRequest(String mobile, String type, String captcha) {
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("type", type);
        mRequestParams.put("captcha", captcha);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SEND_SMS_CODE;
    }
}
