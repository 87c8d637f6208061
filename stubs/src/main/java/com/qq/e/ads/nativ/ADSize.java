// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.ads.nativ;

/** The requested ad size; the placeholder takes the size its parent gives it. */
public class ADSize {

    public ADSize(int width, int height) {
    }
}
