package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.BaseTask;

/**
 * Push Task
 */
public interface PushTask {

    /**
     * Uploads the given push client id as "client_id"; parseResponse is left to BaseTask.
     */
    class GtPushUploadClientIDTask extends BaseTask<String> {

        public GtPushUploadClientIDTask(String clientId) {
            mRequestParams.put("client_id", clientId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_EXPRESS_AgentDetail;
        }
    }
}
