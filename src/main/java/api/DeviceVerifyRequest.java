/*
 * Posts the mobile number and the SMS code sent to it to the device verification endpoint; the
 * reply is kept as a String.
 */
package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Verifies this device with an SMS code.
 */
public class DeviceVerifyRequest extends HttpRequest<String> {

    public DeviceVerifyRequest(String mobile, String smsCode) {
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("sms_code", smsCode);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_DEVICE_VERIFY;
    }
}
