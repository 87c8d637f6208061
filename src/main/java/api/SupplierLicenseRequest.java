/*
 * Fetches a merchant's business licence by merchant id and maps the JSON reply onto
 * SupplierLicenseInfo with JSONUtils.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.SupplierLicenseInfo;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * A merchant's business licence.
 */
public class SupplierLicenseRequest extends HttpRequest<SupplierLicenseInfo> {

    public SupplierLicenseRequest(String merchantId) {
        // merchant_id is the only parameter, and the id is passed through without any check.
        mRequestParams.put("merchant_id", merchantId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SUPPLIER_LICENSE;
    }

    @Override
    public SupplierLicenseInfo parseResponse(String result) {
        return JSONUtils.parseObject(result, SupplierLicenseInfo.class);
    }
}
