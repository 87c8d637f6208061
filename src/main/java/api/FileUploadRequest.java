package api;

import com.qualedex.application.http.HttpClientApi;

import http.HttpRequest;

import java.io.File;

/**
 * Uploads a file with an upload token; the answer is {"error", "img", "url"} as text.
 */
public class FileUploadRequest extends HttpRequest<String> {

    public FileUploadRequest(String token, String filePath) {
        mRequestParams.put("token", token);
        mRequestParams.put("file", new File(filePath));
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_FILE_UPLOAD;
    }
}
