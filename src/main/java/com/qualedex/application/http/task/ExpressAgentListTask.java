/*
 * Requests one page of agent courier companies, filtered by where and sorted by sort, and parses
 * the JSON reply into a Group of Express items with a total.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import http.HttpRequest;
import com.qualedex.application.model.Express;
import com.qualedex.application.model.Group;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理 快递公司搜索
 */
public class ExpressAgentListTask extends HttpRequest<Group<Express>> {

	/**
	 * The paging keys are sent as "Page" and "PageSize", with 20 per page.
	 */
	public ExpressAgentListTask(int page, String where, String sort) {
		mRequestParams.put("sort", sort);
		mRequestParams.put("where", where);
		mRequestParams.put("Page", page);
		mRequestParams.put("PageSize", 20);
	}

	@Override
	public String onCreateUrl() {
		return HttpClientApi.URL_EXPRESS_AgentList;
	}

	@Override
    public Group<Express> parseResponse(String result) {
	    Group<Express> model = new Group<>();
	    // A missing "total" yields 0, and a missing "items" reaches parseArray as an empty string.
	    try {
			JSONObject jsonObject = new JSONObject(result);
			model.setTotalSize(jsonObject.optInt("total"));
			model.setList(JSONUtils.parseArray(jsonObject.optString("items"), Express.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model;
    }
}
