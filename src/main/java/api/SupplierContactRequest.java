/*
 * Asks for one merchant's contact details by sending the merchant id and a captcha, and parses the
 * JSON reply into SupplierContactInfo with JSONUtils.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.SupplierContactInfo;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * A merchant's contact; captcha is null until asked for.
 */
public class SupplierContactRequest extends HttpRequest<SupplierContactInfo> {

    public SupplierContactRequest(String merchantId, String captcha) {
        mRequestParams.put("merchant_id", merchantId);
        // The captcha is put whatever its value; nothing here checks it for null or empty.
        mRequestParams.put("captcha", captcha);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_SUPPLIER_CONTACT;
    }

    @Override
    public SupplierContactInfo parseResponse(String result) {
        return JSONUtils.parseObject(result, SupplierContactInfo.class);
    }
}
