/*
 * Shared fragment base for runtime permission requests, a single loading dialog, page analytics
 * and a QR scan flow. Permission requests go through checkPermissions, which calls back at once
 * when every permission is already held. Otherwise it stores one PermissionCallback, shows an
 * explanation dialog and asks the system with request code 291; onRequestPermissionsResult then
 * closes the dialog and fires and clears that callback. startQrScan chains a camera permission
 * check, the launcher built in onAttach(Activity), the scan activity's result and decodeQrCode,
 * whose request shows a loading dialog on start and removes it on finish. The loading dialog is
 * also dismissed in onStop and onDestroyView.
 */
package com.qualedex.application.ui.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import cn.k3.bao66.R;

import com.king.zxing.CameraScan;
import com.qualedex.application.model.UtilsScanner;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.component.app.LaraFragment;

import api.QrDecodeRequest;

import dialog.DialogUtils;
import dialog.LoadingDialog;
import dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import utils.DensityUtil;
import utils.PermissionUtils;

import launcher.ActivityLauncher;
import launcher.ResultListener;

import navigation.Navigator;

import logging.AppLogger;

import http.HttpRequest;
import http.RequestCallback;

import com.qualedex.application.util.Analytics;

public abstract class BaseFragment extends LaraFragment {

    /**
     * Assigned in onAttach only when the host context implements ResultCallback; otherwise it
     * stays null.
     */
    protected ResultCallback resultCallback;

    /**
     * At most one loading dialog is kept: showLoadingDialog returns early while one is showing,
     * and dismissLoading nulls the field so the next show builds a new one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built in onAttach(Activity) and used by startQrScan to open the scanner and receive its
     * result.
     */
    private ActivityLauncher launcher;
    /**
     * Holds the pending callback for request code 291 between requestPermissionsWithDialog and
     * onRequestPermissionsResult, which clears it after firing.
     */
    private PermissionCallback permissionCallback;
    /**
     * Explanation dialog shown next to the system prompt; kept here so the result handler or a
     * later request can close it.
     */
    private Dialog permissionDialog;

    /**
     * Sends the scanned text as a QrDecodeRequest bound to this fragment. On success the returned
     * type and data go to Navigator.openResult, on failure the server message is toasted. onStart
     * and onFinish bracket the request with the loading dialog.
     */
    private void decodeQrCode(String code) {
        HttpRequest<UtilsScanner> request = new QrDecodeRequest(code);
        request.setCallback(new RequestCallback<UtilsScanner>() {

            @Override
            public void onSuccess(UtilsScanner utilsScanner) {
                Navigator.openResult(getActivity(), utilsScanner.getType(), utilsScanner.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                DensityUtil.showToast(errorMessage);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Not cancelable, with an empty message. If another loading dialog is already up,
                // showLoadingDialog keeps that one, and onFinish's dismissLoading closes whichever
                // is showing.
                showLoadingDialog("", false);
            }
        });
        request.execute(this);
    }

    /**
     * The message is dropped without any notice when there is no host activity or it is finishing.
     */
    protected void showSafeToast(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            DensityUtil.showToast(message);
        }
    }

    /**
     * Picks permissions by API level. From TIRAMISU (Android 13) on, it asks for READ_MEDIA_IMAGES
     * and READ_MEDIA_VIDEO; below that, it asks for external storage write and read. Both branches
     * use the same title and tips strings.
     */
    protected void requestImageSavePermissions(final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            checkPermissions(R.string.permission_image_save_title, R.string.permission_storage_tips, permissions, callback);
        } else {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            checkPermissions(R.string.permission_image_save_title, R.string.permission_storage_tips, permissions, callback);
        }
    }

    /**
     * Fast path: when all permissions are already held the callback gets the full array at once
     * and no dialog is shown. A null callback is allowed.
     */
    protected void checkPermissions(int titleResId, int messageResId, String[] permissions, PermissionCallback callback) {
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            if (callback != null) {
                callback.onPermissionsGranted(permissions);
            }
        } else {
            requestPermissionsWithDialog(titleResId, messageResId, permissions, callback);
        }
    }

    /**
     * Acts only on a dialog that is showing. A reference to a dialog that is no longer showing
     * stays until showLoadingDialog replaces it.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Only the latest callback is kept. A second request made before the result arrives replaces
     * the first, and the first callback never fires; the first explanation dialog is closed. The
     * explanation dialog stays up next to the system prompt until the result comes in.
     */
    protected void requestPermissionsWithDialog(int titleResId, int messageResId, String[] permissions, PermissionCallback callback) {
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            if (callback != null) {
                callback.onPermissionsGranted(permissions);
            }
        } else {
            this.permissionCallback = callback;
            // The old dialog is closed before its reference is overwritten; after that nothing
            // could reach it to close it.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = DialogUtils.createTipsDialog(getActivity(), getString(titleResId), getString(messageResId));
            permissionDialog.show();
            // request code checked in onRequestPermissionsResult
            PermissionUtils.requestPermissions(this, permissions, 291);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so the host's ResultCallback is picked up again each time.
        attachResultCallback(context);
    }

    @Override
    public void onDestroyView() {
        // Closes any loading dialog left by an unfinished request before the view is torn down.
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is keyed by tag, the same key onResume passes to onPageStart.
        Analytics.onPageEnd(tag);
    }

    /**
     * Results are all-or-nothing. If every permission is granted, onPermissionsGranted gets the
     * full list. If any is refused, onPermissionDenied gets only the refused ones. In both cases
     * the dialog is closed and the callback is cleared, so it fires once. An empty result is a
     * cancelled request and counts as denied, with an empty array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 291, the one used by requestPermissionsWithDialog, is handled here.
        // Other codes only reach super.
        if (requestCode == 291) {
            List<String> grantedList = new ArrayList<>();
            List<String> deniedList = new ArrayList<>();
            // permissions and grantResults are parallel arrays read by index. For example,
            // [CAMERA] with [GRANTED] puts CAMERA in grantedList.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(permission);
                } else {
                    deniedList.add(permission);
                }
            }

            // Example: two permissions with one granted gives a grantedList size of 1, which is
            // not 2. The denied branch then receives the single refused permission.
            if (permissions.length > 0 && permissions.length == grantedList.size()) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                if (permissionCallback != null) {
                    permissionCallback.onPermissionsGranted(grantedList.toArray(new String[grantedList.size()]));
                    permissionCallback = null;
                }
            } else {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                if (permissionCallback != null) {
                    permissionCallback.onPermissionDenied(deniedList.toArray(new String[deniedList.size()]));
                    permissionCallback = null;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start is paired with onPause's onPageEnd under the same tag.
        Analytics.onPageStart(tag);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The loading dialog is closed on stop as well, so it is not left over a hidden screen.
        dismissLoading();
        super.onStop();
    }

    /**
     * Protected so subclasses can pick the callback from elsewhere. A context that does not
     * implement ResultCallback leaves the field unchanged.
     */
    protected void attachResultCallback(Context context) {
        if (context instanceof ResultCallback) {
            this.resultCallback = (ResultCallback) context;
        }
    }

    /**
     * Asks for the camera permission first. If it is refused, the host activity, cast to
     * BaseActivity, shows its settings dialog. If it is granted, an analytics event is sent and
     * the scanner activity is launched.
     */
    public void startQrScan() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        checkPermissions(R.string.permission_camera_title, R.string.permission_ercord_tips, permissions, new PermissionCallback() {
            @Override
            public void onPermissionDenied(String[] permissions) {
                ((BaseActivity) getActivity()).showPermissionSettingsDialog(permissions);
            }

            @Override
            public void onPermissionsGranted(String[] permissions) {
                Analytics.onEvent(getActivity(), "head_sao");
                // launcher is created in onAttach(Activity), so this works only after the
                // fragment is attached.
                launcher.launch(QRCodeScanActivity.class, new ResultListener() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        // Any result other than RESULT_OK is ignored. An OK result is parsed by
                        // CameraScan, logged and sent to decodeQrCode.
                        if (resultCode == Activity.RESULT_OK) {
                            String result = CameraScan.parseScanResult(data);
                            AppLogger.log(tag, "扫码结果：" + result);
                            decodeQrCode(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Tip dialog whose single positive button only dismisses it.
     */
    protected void showMessageDialog(String message) {
        final TipDialog dialog = new TipDialog(getActivity(), 2);
        dialog.setTitle(R.string.tips);
        dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Cancelable loading dialog with an empty message.
     */
    protected void showLoading() {
        showLoadingWithMessage("");
    }

    protected void showLoadingWithMessage(CharSequence message) {
        showLoadingDialog(message, true);
    }

    protected void showLoadingDialog(CharSequence message, boolean canCancel) {
        // No dialog is built without a live host activity. The early return on a showing dialog
        // keeps concurrent callers sharing one dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(canCancel);
        loadingDialog.setCanceledOnTouchOutside(canCancel);
        loadingDialog.show();
    }

    /**
     * Goes through showSafeToast, so the same host-activity guard applies.
     */
    protected void showToastRes(int id) {
        showSafeToast(getString(id));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new ActivityLauncher is created on each attach to an activity.
        launcher = new ActivityLauncher(this);
    }

    /**
     * From this class each request fires at most one of these two methods. Granted gets every
     * permission asked for, denied gets only the refused ones.
     */
    public interface PermissionCallback {
        void onPermissionsGranted(String[] permissions);

        void onPermissionDenied(String[] permissions);
    }

    /**
     * A host context can implement this to receive a request code with string data;
     * attachResultCallback stores it in resultCallback.
     */
    public interface ResultCallback {
        void onResult(int requestCode, String data);
    }
}
