package utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.qualedex.component.app.LaraApplication;
import com.qualedex.component.utils.DisplayUtils;
import com.qualedex.component.utils.thread.ThreadUtils;


/**
 * Screen sizes and dp/px, toasts, colours, the clipboard, the soft keyboard and thread hops, all
 * through the application context.
 */
public class DensityUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Context context() {
        return LaraApplication.getContext();
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return DisplayUtils.dp2px(context(), dp);
    }

    /**
     * px to dp, rounded to the nearest dp.
     */
    public static int pxToDp(float px) {
        return (int) (px / context().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth(context());
    }

    public static int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static void showToast(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Closes the soft keyboard if the activity's window has it open.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Runs at once on the main thread, otherwise posts there.
     */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnMainThread(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnBackground(Runnable runnable) {
        ThreadUtils.runInBackground(runnable);
    }
}
