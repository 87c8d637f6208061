/*
 * Fetches the courier company list and parses its JSON reply into a Group of Express items and a
 * total, adding no request parameters of its own.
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
 * 快递公司
 */
public class ExpressListTask extends HttpRequest<Group<Express>> {

	@Override
	public String onCreateUrl() {
		return HttpClientApi.URL_EXPRESS_LIST;
	}

	@Override
    public Group<Express> parseResponse(String result) {
	    Group<Express> model = new Group<>();
	    // A parse failure is printed, and the partly filled group is still returned, never null.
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
