/*
 * Static builders for the app's standard dialogs, each returned without being shown.
 * createTipsDialog inflates dialog_tips into a plain Dialog and hides its button bar, leaving only
 * the close icon; the confirm and alert builders set title, message and buttons on a TipDialog,
 * passing 2 and 1 respectively.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.DialogTipsBinding;

/**
 * Builds the common dialogs; each is returned unshown.
 */
public class DialogUtils {

    /**
     * A title and an explanation with a close icon and no buttons (dialog_tips), e.g. beside a
     * system permission prompt.
     */
    public static Dialog createTipsDialog(Activity activity, CharSequence title, CharSequence message) {
        // Final so the close listener can dismiss it.
        final Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTipsBinding binding = DialogTipsBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvDialogTitle.setText(title);
        binding.tvDialogMessage.setText(message);
        // Hiding the whole bottom bar leaves the close icon as the only control inside the dialog.
        binding.llDialogBottomBar.setVisibility(View.GONE);
        binding.btnDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Full width, with height fitting the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Two buttons; a null listener only closes the dialog.
     */
    public static Dialog createConfirmDialog(Activity activity, CharSequence positiveText, View.OnClickListener positiveListener,
                                             CharSequence negativeText, View.OnClickListener negativeListener,
                                             CharSequence title, CharSequence message) {
        // Both buttons get their text and listener; the null-listener behaviour rests with
        // TipDialog.
        TipDialog dialog = new TipDialog(activity, 2);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.setNegativeButton(negativeText, negativeListener);
        return dialog;
    }

    /**
     * One button; a null listener only closes the dialog.
     */
    public static Dialog createAlertDialog(Activity activity, CharSequence buttonText, View.OnClickListener listener,
                                           CharSequence title, CharSequence message) {
        // Only the positive button is set, carrying the single button text.
        TipDialog dialog = new TipDialog(activity, 1);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(buttonText, listener);
        return dialog;
    }
}
