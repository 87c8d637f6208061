/*
 * Forwards runtime permission results to the subclass as granted or denied, and reports the stored
 * requestCode field rather than the code the system passed.
 */
package com.qualedex.myapplication.ui.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public abstract class BaseReceiverPermissionsActivity extends BaseReceiverActivity {
    /**
     * This is the value handed to both callbacks; the code from onRequestPermissionsResult is only
     * used to match 73984.
     */
    private int requestCode;

    /**
     * An empty array is a cancelled request and counts as not granted.
     */
    private boolean allGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a result under 73984 with every permission granted counts as granted; any other
        // request code, even one not raised through this class, goes to onPermissionDenied.
        if (requestCode == 73984 && allGranted(grantResults)) {
            onPermissionGranted(this.requestCode);
        } else {
            onPermissionDenied(this.requestCode);
        }
    }

    /**
     * 权限测试通过后回调
     *
     * @param requestCode  权限请求码
     */
    protected abstract void onPermissionGranted(int requestCode);

    /**
     * 权限测试失败后回调
     *
     * @param requestCode  权限请求码
     */
    protected abstract void onPermissionDenied(int requestCode);
}
