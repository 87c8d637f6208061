package launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/**
 * Starts activities from a fragment and hands each result to the listener given with it. It must
 * be created before the fragment is created (e.g. in onAttach).
 */
public class ActivityLauncher {

    private final Fragment fragment;

    private final ActivityResultLauncher<Intent> launcher;

    private ResultListener pendingListener;

    public ActivityLauncher(Fragment fragment) {
        this.fragment = fragment;
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        ResultListener listener = pendingListener;
                        pendingListener = null;
                        if (listener != null) {
                            listener.onResult(result.getResultCode(), result.getData());
                        }
                    }
                });
    }

    /**
     * Starts the activity; a later launch replaces the listener of one still open.
     */
    public void launch(Class<?> activityClass, ResultListener listener) {
        pendingListener = listener;
        launcher.launch(new Intent(fragment.requireContext(), activityClass));
    }
}
