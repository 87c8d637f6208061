/*
 * Builds a fixed-text prompt in the constructor from the dialog_tips binding, with title, message
 * and button text set in code. The positive button dismisses before calling the optional action
 * listener, so the listener runs with this dialog already closing; the close icon only dismisses.
 * The window is stretched to full width after the content is set.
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
 * Tells a signed-in user whose mobile is not verified to bind it (dialog_tips). The button closes
 * the dialog and runs the action listener; the close icon only closes it.
 */
public class ActionDialog extends Dialog {

    private final DialogTipsBinding binding;

    /**
     * May stay null; the button then only dismisses.
     */
    private View.OnClickListener actionListener;

    public ActionDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDialogTitle.setText("提示");
        binding.tvDialogMessage.setText("您的账号还未绑定手机号，为了账号安全，请先绑定手机号");
        binding.btnDialogPositive.setText("去绑定");
        binding.btnDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onClick(v);
                }
            }
        });
        binding.btnDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Full width, with height fitting the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setActionListener(View.OnClickListener listener) {
        this.actionListener = listener;
    }
}
