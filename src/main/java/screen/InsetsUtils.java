package screen;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * System bar sizes and window insets.
 */
public class InsetsUtils {

    public interface OnApplyInsetsListener {
        /**
         * systemBars holds the status and navigation bar insets taken from insets.
         */
        void onApplyInsets(View view, Insets systemBars, WindowInsetsCompat insets);
    }

    /**
     * The status bar height the system declares, in px.
     */
    public static int getStatusBarHeight(Activity activity) {
        return getSystemDimension(activity, "status_bar_height");
    }

    /**
     * The navigation bar inset of the window as last laid out, in px; 0 before the window has
     * insets or without a navigation bar.
     */
    public static int getNavigationBarHeight(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null) {
            return 0;
        }
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }

    /**
     * Whether the device shows an on-screen navigation bar.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Calls the listener with each window insets dispatch that reaches view, and asks for one now.
     * The insets go on to the view's children.
     */
    public static void doOnApplyWindowInsets(View view, final OnApplyInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                listener.onApplyInsets(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()), insets);
                return insets;
            }
        });
        ViewCompat.requestApplyInsets(view);
    }

    private static int getSystemDimension(Activity activity, String name) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
