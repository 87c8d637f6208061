/*
 * Fetches the browse history and regroups the flat JSON array into one Section per day. Days keep
 * the order in which they first appear in the reply. Each item's day is the first ten characters
 * of its browse_time.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Product;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import section.Section;

/**
 * The products the user opened, latest first, grouped by the day they were opened (today's
 * section is titled 今天).
 */
public class BrowseHistoryRequest extends HttpRequest<List<Section>> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_BROWSE_HISTORY;
    }

    @Override
    public List<Section> parseResponse(String result) {
        // The current date is formatted as yyyy-MM-dd so that it can be compared with the
        // ten-character day keys.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Map<String, List<Product>> days = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String day = item.optString("browse_time");
                // A value shorter than ten characters is used whole; optString gives "" when
                // browse_time is absent, so all such items share one group.
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                List<Product> products = days.get(day);
                if (products == null) {
                    products = new ArrayList<>();
                    days.put(day, products);
                }
                products.add(JSONUtils.parseObject(item.toString(), Product.class));
            }
        } catch (JSONException e) {
            // A malformed reply is rethrown unchecked instead of returning a partial list.
            throw new IllegalArgumentException(e);
        }
        List<Section> sections = new ArrayList<>();
        for (Map.Entry<String, List<Product>> day : days.entrySet()) {
            sections.add(new Section(day.getKey().equals(today) ? "今天" : day.getKey(), day.getValue()));
        }
        return sections;
    }
}
