/*
 * Shows a message with a countdown that closes itself. startCountdown stores the seconds, shows
 * the dialog and runs the tick at once; the tick re-posts itself on a main-thread handler each
 * second until the count reaches 0. dismiss is overridden so every way of closing, the button
 * included, removes the pending tick.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.DialogRemainingBinding;

/**
 * A message with the seconds left until the user may try again (dialog_remaining). It closes by
 * itself when the time is up, or from its button.
 */
public class CountdownDialog extends Dialog {

    private final DialogRemainingBinding binding;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Decremented by each tick after it is shown.
     */
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Shows then decrements, so 3 shows 3, 2 and 1 a second apart and dismisses one second
            // after 1; 0 or less dismisses straight away.
            if (secondsLeft <= 0) {
                dismiss();
                return;
            }
            binding.tvDialogContent.setText(secondsLeft + " 秒后可再试");
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRemainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setTitleText(CharSequence title) {
        binding.tvDialogTitle.setText(title);
    }

    public void setMessageText(CharSequence message) {
        binding.tvDialogMessage.setText(message);
    }

    /**
     * Shows the dialog and counts down from seconds, once a second.
     */
    public void startCountdown(int seconds) {
        secondsLeft = seconds;
        show();
        // Removing first keeps a second call from running two tick chains at once.
        handler.removeCallbacks(tick);
        tick.run();
    }

    @Override
    public void dismiss() {
        // Removing the tick first stops it re-posting after the dialog is gone.
        handler.removeCallbacks(tick);
        super.dismiss();
    }
}
