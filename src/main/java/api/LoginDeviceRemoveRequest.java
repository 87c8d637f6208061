package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

/**
 * Logs the account out on one of its devices.
 */
public class LoginDeviceRemoveRequest extends HttpRequest<String> {

    public LoginDeviceRemoveRequest(String deviceId) {
        mRequestParams.put("id", deviceId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_DEVICE_REMOVE;
    }
}
