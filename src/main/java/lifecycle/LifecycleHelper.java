package lifecycle;

import android.app.Activity;

import utils.DensityUtil;

/**
 * Chores for screens as they change state.
 */
public class LifecycleHelper {

    /**
     * A stopped screen closes its soft keyboard, so it does not stay open over the next screen.
     */
    public static void onActivityStop(Activity activity) {
        DensityUtil.hideSoftInput(activity);
    }
}
