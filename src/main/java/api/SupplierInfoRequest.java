/*
 * Fetches the current merchant's store data with no parameters of its own. onCreateUrl supplies
 * the endpoint and parseResponse maps the JSON reply onto SupplierInfo through JSONUtils.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * The merchant's own store data.
 */
public class SupplierInfoRequest extends HttpRequest<SupplierInfo> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SUPPLIER_INFO;
    }

    @Override
    public SupplierInfo parseResponse(String result) {
        return JSONUtils.parseObject(result, SupplierInfo.class);
    }
}
