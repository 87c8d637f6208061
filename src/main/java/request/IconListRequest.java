/*
 * Has no parameters: it asks the icon-list URL and parses the answer as a list of IcoItems.
 */
package request;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.IcoItems;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

import java.util.List;

/**
 * The icons of the home function grid.
 */
public class IconListRequest extends HttpRequest<List<IcoItems>> {

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_ICON_LIST;
    }

    @Override
    public List<IcoItems> parseResponse(String result) {
        return JSONUtils.parseArray(result, IcoItems.class);
    }
}
