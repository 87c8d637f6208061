// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.comm.managers.setting;

/** SDK settings: the stand-in has none that matter, so they are ignored. */
public final class GlobalSetting {

    private GlobalSetting() {
    }

    public static void setChannel(int channel) {
    }
}
