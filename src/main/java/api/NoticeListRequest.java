/*
 * Fetches one page of notices, 20 per page, for an owner named by a key and id pair. In the reply
 * object, pageTotal becomes the group's page count and the items array becomes its list.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a merchant's notices.
 */
public class NoticeListRequest extends HttpRequest<NoticeGroup<Notice>> {

    /**
     * This public form fixes the key to merchant_id; PhotographyDynamicRequest calls the protected
     * constructor with uid instead.
     */
    public NoticeListRequest(String merchantId, int page) {
        this("merchant_id", merchantId, page);
    }

    /** One page of the notices of whoever idKey names. */
    protected NoticeListRequest(String idKey, String id, int page) {
        mRequestParams.put(idKey, id);
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_MERCHANT_NOTICES;
    }

    @Override
    public NoticeGroup<Notice> parseResponse(String result) {
        NoticeGroup<Notice> group = new NoticeGroup<>();
        // If the reply is not a JSON object, the exception is only printed and an empty group is
        // returned instead of an error.
        try {
            JSONObject jsonObject = new JSONObject(result);
            group.setPageTotal(jsonObject.optInt("pageTotal"));
            group.setList(JSONUtils.parseArray(jsonObject.optString("items"), Notice.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }
}
