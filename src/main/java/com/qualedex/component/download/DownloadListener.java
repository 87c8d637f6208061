package com.qualedex.component.download;

/**
 * Progress of a FileDownloader download. Called on the downloader's background thread.
 */
public interface DownloadListener {

    void onDownloadFileAdd(String url);

    void onDownloadFileStatusChanged(String url);

    void onDownloadProgress(String url, long fileSize, long downloadedSize, int percent);

    void onDownloadSuccess(String url, String localPath);

    /**
     * errorNo: the HTTP status, or -1 when the connection or the file failed;
     * friendMsgResId: a string resource for the user, 0 when there is none.
     */
    void onDownloadFailed(String url, int errorNo, int friendMsgResId);
}
