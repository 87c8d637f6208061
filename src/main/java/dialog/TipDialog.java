/*
 * Builds a small themed dialog from the dialog_simple binding, with a hidden title, a message and
 * one or two buttons. The constructor inflates the binding and gives both buttons default texts,
 * so the setters only replace a text and a listener, and setTitle reveals the title view. Every
 * button goes through bindButton, which dismisses the dialog first and then calls the caller's
 * listener, if there is one.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.DialogSimpleBinding;

/**
 * A message with a title and one or two buttons (dialog_simple). Either button closes the dialog
 * before its listener runs; the second button is a cancel button until set otherwise.
 */
public class TipDialog extends Dialog {

    /**
     * Every setter writes through these views, so the constructor creates the binding before it
     * calls setNegativeButton and setPositiveButton.
     */
    private final DialogSimpleBinding binding;

    /**
     * buttonCount 1 shows only the positive button, 2 also the negative one.
     */
    public TipDialog(Context context, int buttonCount) {
        super(context, R.style.CommonDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title stays hidden until setTitle is called, so a dialog without a title leaves no
        // space for it.
        binding.tvDialogTitle.setVisibility(View.GONE);
        // Any count above 1 shows the negative button; 1, 0 or a negative count leave only the
        // positive one.
        binding.btnDialogNegative.setVisibility(buttonCount > 1 ? View.VISIBLE : View.GONE);
        // Both buttons get default texts with null listeners, so each one still closes the dialog
        // when the caller sets nothing.
        setNegativeButton(context.getString(R.string.cancel), null);
        setPositiveButton(context.getString(R.string.ensure), null);
        // The window spans the width of the screen, and its height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.tvDialogTitle.setText(title);
        binding.tvDialogTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        binding.tvDialogMessage.setText(message);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(getContext().getString(textId), listener);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        bindButton(binding.btnDialogPositive, text, listener);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        bindButton(binding.btnDialogNegative, text, listener);
    }

    private void bindButton(Button button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the listener runs after; with a null listener the
                // button only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
