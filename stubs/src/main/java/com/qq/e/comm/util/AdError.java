// A plain stand-in for the Tencent ad SDK (not the vendor's code): an ad is a placeholder view
// and every load succeeds, so the app's success paths run. Only the members the app calls.
package com.qq.e.comm.util;

/** Why no ad came. The stand-in never fails, so nothing creates one here. */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
