// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A native ad: the word "广告" on a solid colour. Its first render reports success and exposure;
 * it stays drawn, so later renders report nothing.
 */
public class NativeExpressADView extends TextView {

    /** The placeholder is a plain picture ad, not a video (pattern type 2). */
    private static final int PATTERN_TYPE_IMAGE = 1;

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdData boundData = new AdData();
    private boolean rendered;
    private boolean destroyed;

    /** What the ad shows. */
    public static class AdData {
        public int getAdPatternType() {
            return PATTERN_TYPE_IMAGE;
        }
    }

    /** Listens to a video ad's playback; the placeholder plays none. */
    public interface MediaListener {
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setBackgroundColor(0xFFDDDDDD);
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void render() {
        if (rendered || destroyed) {
            return;
        }
        rendered = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                    listener.onADExposure(NativeExpressADView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
