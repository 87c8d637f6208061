package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.LoginDevice;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The devices the account is logged in on; the session must have passed DeviceVerifyRequest.
 */
public class LoginDeviceListRequest extends HttpRequest<List<LoginDevice>> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_DEVICE_LIST;
    }

    @Override
    public List<LoginDevice> parseResponse(String result) {
        return JSONUtils.parseArray(result, LoginDevice.class);
    }
}
