// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
