/*
 * Requests one page of daifa entries and turns the JSON reply into a DaifaGroup with the total,
 * the declaration and help texts, and the parsed items.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import http.HttpRequest;
import com.qualedex.application.model.Daifa;
import com.qualedex.application.model.DaifaGroup;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DaifaListTask extends HttpRequest<DaifaGroup> {

	/**
	 * Page size is fixed at 20, so only the page, filter and sort vary.
	 */
	public DaifaListTask(int page, String where, String sort) {
		mRequestParams.put("where", where);
		mRequestParams.put("sort", sort);
		mRequestParams.put("page", page);
		mRequestParams.put("pageSize", 20);
	}

	@Override
	public String onCreateUrl() {
		return HttpClientApi.URL_DAIFA_LIST;
	}

	@Override
    public DaifaGroup parseResponse(String result) {
        DaifaGroup model = new DaifaGroup();
	    // Malformed JSON is only printed, and the group is still returned with whatever fields
	    // were set before the failure.
	    try {
			JSONObject jsonObject = new JSONObject(result);
			model.setTotalSize(jsonObject.optInt("total"));
            model.setDeclaration(jsonObject.optString("declaration"));
            model.setHelp(jsonObject.optString("help"));
            model.setList(JSONUtils.parseArray(jsonObject.optString("items"), Daifa.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model;
    }
}
