package com.qualedex.application.ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;

import com.qualedex.application.model.AppVersion;

import http.RequestCallback;
import navigation.Navigator;
import request.AppVersionRequest;
import utils.DensityUtil;

/**
 * Asks the API server for the latest version and offers the update in an UpdateDialogFragment
 * when its version code is above this app's.
 */
public class UpdateChecker {

    /**
     * manual: the user asked, so "up to date" and failures are told too; the check at start stays
     * silent then. activity must be a FragmentActivity.
     */
    public void checkUpdate(final Activity activity, final boolean manual) {
        final FragmentActivity host = (FragmentActivity) activity;
        AppVersionRequest request = new AppVersionRequest();
        request.setCallback(new RequestCallback<AppVersion>() {
            @Override
            public void onSuccess(AppVersion latest) {
                if (latest != null && latest.getVersion_code() > getVersionCode(host)) {
                    showUpdate(host, latest);
                } else if (manual) {
                    DensityUtil.showToast("已是最新版本");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (manual) {
                    DensityUtil.showToast(msg);
                }
            }
        });
        if (manual) {
            request.startWithLoading(host);
        } else {
            request.execute(host);
        }
    }

    private void showUpdate(final FragmentActivity activity, final AppVersion latest) {
        final UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(latest.getVersion_name(),
                latest.getRemark(), latest.isForce());
        dialog.setListener(new UpdateDialogFragment.UpdateListener() {
            @Override
            public void onUpdate() {
                // The package is downloaded outside the app; a forced update keeps the dialog up.
                Navigator.openThirdApp(activity, latest.getDownload_url());
                if (!latest.isForce()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "update");
    }

    private static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
