/*
 * Offers four share targets and a cancel button in a full-width dialog at the bottom, built from
 * dialog_share. Each target calls share with a package name, one also naming a specific activity;
 * share builds an ACTION_SEND intent for the image with subject and text and starts it. Only when
 * the start succeeds does it dismiss and report the package to the optional listener. The image
 * path is turned into a content URI through the FileProvider whose authority is the app's package
 * name plus ".fileprovider", so that provider has to be declared.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.DialogShareBinding;

import java.io.File;

import utils.DensityUtil;

/**
 * Shares a saved QR code image, with its title, text and link, to WeChat, WeChat Moments, QQ or
 * QZone (dialog_share). The image goes out through the app's FileProvider.
 */
public class QrCodeSaveDialog extends Dialog {

    /**
     * Called only after the intent has started; when no app takes it, nothing is called.
     */
    public interface OnShareListener {
        /**
         * platform is the package of the app the image was handed to.
         */
        void onShared(String platform);
    }

    /**
     * Package names passed to share, for setPackage or the ComponentName.
     */
    private static final String WEIXIN = "com.tencent.mm";

    private static final String QQ = "com.tencent.mobileqq";

    private static final String QZONE = "com.qzone";

    private final Activity activity;

    private final String title;

    private final String text;

    private final String url;

    private final String imagePath;

    private final OnShareListener listener;

    public QrCodeSaveDialog(Activity activity, String title, String text, String url, String imagePath,
                            OnShareListener listener) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
        this.imagePath = imagePath;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogShareBinding binding = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WEIXIN, null);
            }
        });
        binding.tvShareWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same package as the chat share, but sent to a named activity inside it, so that
                // screen opens instead of the app's own choice.
                share(WEIXIN, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            }
        });
        binding.tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QQ, null);
            }
        });
        binding.tvShareQqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QZONE, null);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        // Anchors the window to the bottom edge at full width, height fitting the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Hands the image to the app's share screen (activityName, or the app's own choice when
     * null); a toast says when the app is not installed.
     */
    private void share(String packageName, String activityName) {
        // FileProvider throws IllegalArgumentException when the file lies outside the provider's
        // configured paths; it is not caught here.
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The link follows the text after one space; with a null link only the text is sent. E.g.
        // text "Scan" and link "u" give "Scan u".
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setComponent targets one activity; setPackage lets the system pick among that app's
        // handlers for the intent.
        if (activityName != null) {
            intent.setComponent(new ComponentName(packageName, activityName));
        } else {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DensityUtil.showToast("未安装该应用");
            return;
        }
        // Reached only when startActivity returned without throwing.
        dismiss();
        if (listener != null) {
            listener.onShared(packageName);
        }
    }
}
