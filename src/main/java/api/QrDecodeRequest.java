/*
 * Sends the raw scanned text as code and maps the server's answer onto a UtilsScanner through
 * JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.UtilsScanner;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * What a scanned QR code stands for.
 */
public class QrDecodeRequest extends HttpRequest<UtilsScanner> {

    public QrDecodeRequest(String code) {
        mRequestParams.put("code", code);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_QR_DECODE;
    }

    @Override
    public UtilsScanner parseResponse(String result) {
        return JSONUtils.parseObject(result, UtilsScanner.class);
    }
}
