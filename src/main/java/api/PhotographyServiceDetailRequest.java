/*
 * Fetches one photography service and maps the JSON reply onto a PhotographyService object with
 * JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * One photography service.
 */
public class PhotographyServiceDetailRequest extends HttpRequest<PhotographyService> {

    /**
     * The service id is sent under the plain key id, unlike the prefixed keys such as merchant_id
     * and product_id in the other detail requests.
     */
    public PhotographyServiceDetailRequest(String serviceId) {
        mRequestParams.put("id", serviceId);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_PHOTOGRAPHY_SERVICE_DETAIL;
    }

    @Override
    public PhotographyService parseResponse(String result) {
        return JSONUtils.parseObject(result, PhotographyService.class);
    }
}
