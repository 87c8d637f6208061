package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import http.HttpRequest;

/**
 * Push Task
 */
public interface PushTask {

    /**
     * Uploads the given push client id as "client_id"; parseResponse is left to HttpRequest.
     */
    class GtPushUploadClientIDTask extends HttpRequest<String> {

        public GtPushUploadClientIDTask(String clientId) {
            mRequestParams.put("client_id", clientId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PUSH_CLIENT_ID;
        }
    }
}
