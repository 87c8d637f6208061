/*
 * Fetches a URL over HTTP into a file in the "Download" folder from StorageUtils, off the calling
 * thread, and reports each stage to the listener: added, status changed once a 2xx response
 * arrives, progress, then success or failure. download starts the work, downloadNow does the
 * transfer, and failed reports errors. The listener may be null, and the download then runs
 * without reports.
 */
package com.qualedex.component.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.DensityUtil;
import utils.StorageUtils;

/**
 * Downloads a URL into the app's "Download" folder on a background thread, reporting to its
 * DownloadListener.
 */
public class FileDownloader {

    private static final String FOLDER = "Download";

    private final Context mContext;
    private DownloadListener mListener;

    public FileDownloader(Context context) {
        // Only the application context is kept, so the downloader does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public void setDownloadListener(DownloadListener listener) {
        mListener = listener;
    }

    /**
     * The file is named after the last path segment of the URL; an existing file of that name
     * is replaced.
     */
    public void download(final String url) {
        if (mListener != null) {
            // This fires on the caller's thread, before the background work starts.
            mListener.onDownloadFileAdd(url);
        }
        DensityUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                downloadNow(url);
            }
        });
    }

    private void downloadNow(String url) {
        // Uri.parse is skipped for null. A URL like .../files/report.pdf is saved as report.pdf,
        // and one with no path segment gets download_ plus the current time in milliseconds.
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        File file = new File(StorageUtils.getDirectoryPath(mContext, FOLDER), name);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // getResponseCode sends the request; a 404, for example, goes straight to
            // onDownloadFailed with 404.
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                failed(url, status);
                return;
            }
            if (mListener != null) {
                mListener.onDownloadFileStatusChanged(url);
            }
            // This is -1 when the server sends no length, and percent then stays 0 and is reported
            // once.
            long total = conn.getContentLengthLong();
            long loaded = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    // For a 200000-byte file the first 8192-byte buffer gives 8192*100/200000 = 4.
                    // The product is a long, so large files do not overflow it.
                    int percent = total > 0 ? (int) (loaded * 100 / total) : 0;
                    // Reported once per percent, not per buffer.
                    if (percent != lastPercent && mListener != null) {
                        lastPercent = percent;
                        mListener.onDownloadProgress(url, total, loaded, percent);
                    }
                }
            }
            if (mListener != null) {
                mListener.onDownloadSuccess(url, file.getAbsolutePath());
            }
        } catch (IOException | RuntimeException e) {
            // A partly written file is removed before -1 is reported.
            file.delete();
            failed(url, -1);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void failed(String url, int errorNo) {
        // No user message resource is chosen here, so friendMsgResId is 0 for every failure from
        // this class.
        if (mListener != null) {
            mListener.onDownloadFailed(url, errorNo, 0);
        }
    }
}
