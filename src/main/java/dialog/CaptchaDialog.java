/*
 * Asks for a picture code: the constructor loads the image at once through a CaptchaImageRequest
 * tied to the activity's lifecycle, and each tap on the image loads a new one into the same view.
 * Confirm trims the input, ignores an empty entry and otherwise dismisses and passes the text to
 * the optional callback; cancel only dismisses.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import api.CaptchaImageRequest;
import cn.k3.bao66.R;

import com.qualedex.application.util.ImageLoader;

import http.RequestCallback;

/**
 * Shows a picture code from the server and asks for it (dialog_captcha), then hands what the user
 * typed to the callback; the server checks it when the request is sent again. Tapping the picture
 * brings a new one.
 */
public class CaptchaDialog extends Dialog {

    public interface CaptchaCallback {
        void onCaptchaEntered(String captcha);
    }

    private final EditText captchaInput;

    private CaptchaCallback captchaCallback;

    public CaptchaDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_captcha);
        captchaInput = findViewById(R.id.et_captcha);
        ImageView captchaImage = findViewById(R.id.iv_captcha);
        // A tap re-runs the same request and replaces the picture; the typed text is left as it
        // is.
        captchaImage.setOnClickListener(v -> loadImage(activity, captchaImage));
        loadImage(activity, captchaImage);
        findViewById(R.id.btn_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are removed, so input of only spaces counts as empty.
                String captcha = captchaInput.getText().toString().trim();
                // Nothing typed keeps the dialog open.
                if (TextUtils.isEmpty(captcha)) {
                    return;
                }
                // Dismissed before the callback, which is skipped when none is set.
                dismiss();
                if (captchaCallback != null) {
                    captchaCallback.onCaptchaEntered(captcha);
                }
            }
        });
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void loadImage(Activity activity, ImageView captchaImage) {
        CaptchaImageRequest request = new CaptchaImageRequest();
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String url) {
                ImageLoader.load(activity, captchaImage, url);
            }

            // A failed load leaves whatever the image view showed before; nothing is shown to the
            // user.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The cast requires the activity to be a LifecycleOwner; any other Activity throws
        // ClassCastException here, during construction.
        request.execute((LifecycleOwner) activity);
    }

    public void setCaptchaCallback(CaptchaCallback callback) {
        this.captchaCallback = callback;
    }
}
