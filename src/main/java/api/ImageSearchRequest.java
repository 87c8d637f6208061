/*
 * Sends the URL of an uploaded picture with a sort order and a page number, and parses the reply
 * into a Group of Product through parseGroup.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;

import http.HttpRequest;

/**
 * One page of products that look like the uploaded picture.
 */
public class ImageSearchRequest extends HttpRequest<Group<Product>> {

    /**
     * img_url carries the picture's URL, not the image data itself; the page size is fixed at 20.
     */
    public ImageSearchRequest(String imgUrl, String sort, int page) {
        mRequestParams.put("img_url", imgUrl);
        mRequestParams.put("sort", sort);
        mRequestParams.put("page", page);
        mRequestParams.put("pageSize", 20);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_IMAGE_SEARCH;
    }

    @Override
    public Group<Product> parseResponse(String result) {
        return parseGroup(result, Product.class);
    }
}
