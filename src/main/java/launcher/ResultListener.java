package launcher;

import android.content.Intent;

/**
 * Receives the result of an activity started by {@link ActivityLauncher}.
 */
public interface ResultListener {
    void onResult(int resultCode, Intent data);
}
