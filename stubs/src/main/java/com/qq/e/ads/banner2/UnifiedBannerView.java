// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner ad: the word "广告" on a solid colour. loadAD reports it received and shown. */
public class UnifiedBannerView extends TextView {

    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onADReceive();
                    listener.onADExposure();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
