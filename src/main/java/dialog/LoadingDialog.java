/*
 * A dialog with the dialog_loading layout; setMessage fills its text view and hides it for null or
 * empty text, so the spinner stands alone.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.k3.bao66.R;

/**
 * A spinner with an optional message (dialog_loading).
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Looked up after setContentView, which must come first for findViewById to find the view.
        messageView = findViewById(R.id.tv_loading_message);
    }

    /**
     * An empty message shows the spinner alone.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
