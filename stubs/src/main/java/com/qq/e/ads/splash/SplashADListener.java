// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
