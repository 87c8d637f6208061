/*
 * Sends the given channels to the advert-info URL as one JSON string parameter, "channels", and
 * parses the answer into an AdvInfoResponse.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.model.AdvInfoResponse;
import com.qualedex.application.model.AdvChannelInfo;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The adverts of the given home channels.
 */
public class AdvInfoRequest extends HttpRequest<AdvInfoResponse> {

    public AdvInfoRequest(List<AdvChannelInfo> channels) {
        // Each channel becomes {"channel":…, "num":…}, so two channels give a two-element array
        // string, and an empty list sends "[]".
        JSONArray array = new JSONArray();
        for (AdvChannelInfo info : channels) {
            JSONObject channel = new JSONObject();
            try {
                channel.put("channel", info.getChannel());
                channel.put("num", info.getNum());
            } catch (JSONException e) {
                // Rethrown unchecked, so the constructor need not declare JSONException.
                throw new IllegalArgumentException(e);
            }
            array.put(channel);
        }
        mRequestParams.put("channels", array.toString());
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_ADV_INFO;
    }

    @Override
    public AdvInfoResponse parseResponse(String result) {
        return JSONUtils.parseObject(result, AdvInfoResponse.class);
    }
}
