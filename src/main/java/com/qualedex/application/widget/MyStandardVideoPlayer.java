/*
 * A video player that adds a download button to the standard player's controls, visible in
 * fullscreen and INVISIBLE elsewhere. A click on the button opens a horizontal progress dialog and
 * starts a FileDownloader on the current URL. The download listener turns progress, success and
 * failure into Messages for mHandler, which updates or closes the dialog and reports the result.
 * In fullscreen, startVideo prepares playback in the current window itself, and onAutoCompletion
 * only enters the completed state; on other screens both defer to the standard player.
 */
package com.qualedex.application.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.qualedex.component.download.DownloadListener;
import com.qualedex.component.download.FileDownloader;
import cn.k3.bao66.R;
import dialog.DialogUtils;
import utils.DensityUtil;

import java.text.DecimalFormat;

/**
 * Standard player with an extra download button. The button is shown only in fullscreen.
 */
public class MyStandardVideoPlayer extends JZVideoPlayerStandard{

    /**
     * Looked up in init after super.init; setUp reads it, so init must run before setUp.
     */
    private TextView downloadButton;

    /**
     * Message codes sent by the download listener and handled by mHandler.
     */
    private static final int MSG_DOWNLOAD_SIZE = 10001;
    private static final int MSG_DOWNLOAD_SUCCESS = 10003;
    private static final int MSG_DOWNLOAD_FAIL = 10004;

    /**
     * A new dialog is built for every download click, and only mHandler updates or closes it.
     */
    private ProgressDialog mDProgressDialog;

    public MyStandardVideoPlayer(Context context) {
        super(context);
    }

    public MyStandardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        downloadButton = findViewById(R.id.btn_download);
        // Registering this player as the listener sends button clicks to onClick, which also
        // passes them to the standard player.
        downloadButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_with_download_button;
    }

    @Override
    public void onClick(View view) {
        // The standard player handles its own controls first; the download branch runs only for
        // btn_download.
        super.onClick(view);
        if (view.getId() == R.id.btn_download) {
            showDownloadProgressDialog("正在下载文件，请稍候...");
            FileDownloader downloadManager = new FileDownloader(getContext());
            downloadManager.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadFileAdd(String url) {

                }

                @Override
                public void onDownloadFileStatusChanged(String url) {

                }

                @Override
                public void onDownloadProgress(String url, long fileSize, long downloadedSize, int percent) {
                    // The listener never touches the dialog; it packs the values into a Message
                    // for mHandler. percent is not forwarded, because handleMessage works out its
                    // own from the two sizes.
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_SIZE;
                    msg.getData().putLong("total", fileSize);
                    msg.getData().putLong("loaded", downloadedSize);
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onDownloadSuccess(String url, String localPath) {
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_SUCCESS;
                    msg.getData().putString("path", localPath);
                    mHandler.sendMessage(msg);
                }

                public void onDownloadFileRemove(String url) {

                }

                @Override
                public void onDownloadFailed(String url, int errorNo, int friendMsgResId) {
                    mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
                }
            });
            // Downloads whatever getCurrentUrl returns, cast to String.
            downloadManager.download((String) getCurrentUrl());
        }
    }

    /**
     * 重写父类
     */
    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // currentScreen has just been set by super.setUp, so the button follows the screen passed
        // in; INVISIBLE keeps the button's space in the layout.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            downloadButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 全屏时在当前窗口直接准备播放
     */
    @Override
    public void startVideo() {
        // Sources starting with "file" or "/" skip this check. A network source without wifi shows
        // the wifi dialog and returns without playing, unless WIFI_TIP_DIALOG_SHOWED is already
        // set.
        if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file") &&
                !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") &&
                !JZUtils.isWifiConnected(getContext()) &&
                !WIFI_TIP_DIALOG_SHOWED) {
            showWifiDialog();
            return;
        }
        // In fullscreen, preparation happens in the current window instead of through
        // super.startVideo. The texture view is created and attached, transient audio focus is
        // requested, the screen is kept on, and the sources are registered, all before the
        // preparing state.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(dataSourceObjects);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onAutoCompletion() {
        // In fullscreen only the completed state is entered, and the standard completion handling
        // is skipped.
        if (currentScreen==SCREEN_WINDOW_FULLSCREEN){
           onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }
    }

    private void showDownloadProgressDialog(String msg) {
        try {
            // The range is fixed at 0 to 100. Because back and outside touches can't cancel it,
            // the dialog closes only on a success or failure message. Any exception while building
            // or showing it is printed and swallowed.
            mDProgressDialog = new ProgressDialog(getContext());
            mDProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDProgressDialog.setTitle("文件下载中");
            mDProgressDialog.setMessage(msg);
            mDProgressDialog.setProgress(0);
            mDProgressDialog.setMax(100);
            mDProgressDialog.setIndeterminate(false);
            mDProgressDialog.setCancelable(false);
            mDProgressDialog.setCanceledOnTouchOutside(false);
            mDProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDownloadProgressDialog() {
        // Skips dismiss when no dialog was created or it is no longer showing.
        if (mDProgressDialog != null && mDProgressDialog.isShowing()) {
            mDProgressDialog.dismiss();
        }
    }

    /**
     * Built without a Looper, so it is bound to the thread that constructs the player, and every
     * dialog update runs on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_SIZE:
                    /*更新进度条*/
                    double total = msg.getData().getLong("total");
                    double loaded = msg.getData().getLong("loaded");
                    // For example, loaded 1572864 of total 3145728 sets progress 50 and shows
                    // "1.50mb / 3.00mb".
                    mDProgressDialog.setProgress((int) (loaded / total * 100));
                    mDProgressDialog.setProgressNumberFormat(String
                            .format("%s / %s", formatFileSize((long) loaded),
                                    formatFileSize((long) total)));
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    dismissDownloadProgressDialog();
                    String path = msg.getData().getString("path");
                    // The player's context must be an Activity for this alert.
                    DialogUtils.createAlertDialog((Activity) getContext(), "确定", null, "提示", "文件下载完成,文件位置：" + path).show();
                    break;
                case MSG_DOWNLOAD_FAIL:
                    dismissDownloadProgressDialog();
                    DensityUtil.showToast("文件下载失败");
                    break;
            }
        }
    };

    private String formatFileSize(long value) {
        // The pattern always gives two decimals and at least one integer digit. For example,
        // 3145728 formats as "3.00mb", and 512000, under one megabyte, as "500.00kb".
        DecimalFormat df = new DecimalFormat("######0.00");
        // 1024 * 1024 is the int 1048576, so exactly 1048576 bytes gives mbValue 1 and prints
        // "1.00mb"; anything smaller is shown in kb.
        Double mbValue = Double.valueOf(value) / (1024 * 1024);
        Double kbValue = Double.valueOf(value) / (1024);
        return mbValue >= 1 ? df.format(mbValue) + "mb" : df.format(kbValue) + "kb";
    }
}
