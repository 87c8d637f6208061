// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A splash ad: showFullScreenAd fills the container with the word "广告" on a solid colour,
 * reports it loaded, shown and exposed, ticks each second for 3 s, then dismisses itself.
 */
public class SplashAD {

    private static final long SHOW_MS = 3000;
    private static final long TICK_MS = 1000;

    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showFullScreenAd(final ViewGroup container) {
        final TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(0xFF666666);
        placeholder.setBackgroundColor(0xFFDDDDDD);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MS);
                listener.onADPresent();
                listener.onADExposure();
                tick(SHOW_MS);
            }
        });
    }

    private void tick(final long remaining) {
        if (remaining <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(remaining);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(remaining - TICK_MS);
            }
        }, TICK_MS);
    }
}
