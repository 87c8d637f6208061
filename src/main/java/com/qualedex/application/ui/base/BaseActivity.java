/*
 * Base screen that subclasses extend for shared behavior: runtime permission requests with an
 * explanatory tips dialog, a single loading dialog, toasts, toolbar setup, image-loader and
 * analytics lifecycle hooks, and fetching a merchant's contact details. Every permission helper
 * funnels into myRequestPermissions, which stores one pending callback and one tips dialog in
 * fields. onRequestPermissionsResult later reads and clears both, so only the latest request's
 * callback is notified. Contact lookup sends a SupplierContactRequest whose callback shows the
 * loading dialog during the call and opens an action sheet on success. On a captcha response, it
 * re-sends the same request with the entered captcha.
 */
package com.qualedex.application.ui.base;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import api.SupplierContactRequest;

import cn.k3.bao66.R;

import com.qualedex.application.model.SupplierContactInfo;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.util.Analytics;
import com.qualedex.component.app.LaraActivity;

import dialog.CaptchaDialog;
import dialog.CountdownDialog;
import dialog.DialogUtils;
import dialog.LoadingDialog;
import dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import lifecycle.LifecycleHelper;

import com.qualedex.component.utils.PhoneUtils;
import utils.DensityUtil;
import com.qualedex.component.utils.JSONUtils;
import utils.PermissionUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.qualedex.application.util.ImageLoader;

import http.HashUtil;
import http.RequestCallback;

public abstract class BaseActivity extends LaraActivity {

    /**
     * At most one loading dialog is tracked: showProgressDialog keeps it while it is showing, and
     * dismissProgressDialog clears it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Shared by every permission request from this class; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x123;

    /**
     * Pending state of the one in-flight permission request: both fields are set in
     * myRequestPermissions and cleared when the result arrives.
     */
    private Dialog mPermissionTipsDialog;
    private PermissionCallback mPermissionCheckCallback;

    /**
     * onPermissionsGranted may run before the check method returns, when everything is already
     * granted, or later from onRequestPermissionsResult.
     */
    public interface PermissionCallback {
        void onPermissionsGranted(String[] permission);

        void onPermissionDenied(String[] permission);
    }

    /**
     * 判断某些必要权限是否全部允许
     */
    protected void checkRequestPermissions(@StringRes int titleId, @StringRes int messageId, @NonNull String[] permissions, PermissionCallback callback) {
        // Already granted: the callback runs at once and no tips dialog or system prompt appears.
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            if (callback != null) {
                callback.onPermissionsGranted(permissions);
            }
        } else {
            // Otherwise the tips dialog and system prompt are shown, and the callback fires later
            // from onRequestPermissionsResult.
            myRequestPermissions(titleId, messageId, permissions, callback);
        }
    }

    /**
     * Single-permission form; the granted callback still receives a one-element array.
     */
    protected void checkRequestPermission(@StringRes int titleId, @StringRes int messageId, @NonNull String permission, PermissionCallback callback) {
        if (PermissionUtils.hasPermission(getActivity(), permission)) {
            if (callback != null) {
                callback.onPermissionsGranted(new String[]{permission});
            }
        } else {
            myRequestPermissions(titleId, messageId, permission, callback);
        }
    }

    /**
     * 请求相机权限（Manifest.permission.CAMERA）
     */
    protected void checkRequestCameraPermissions(PermissionCallback callback) {
        // From Android 13 (TIRAMISU) only CAMERA is requested; on older versions
        // READ_EXTERNAL_STORAGE is added, so both must be granted there for the granted callback
        // to run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkRequestPermissions(R.string.permission_camera_title,
                    R.string.permission_storage_tips,
                    new String[]{
                            Manifest.permission.CAMERA
                    }, callback);
        } else {
            checkRequestPermissions(R.string.permission_camera_title,
                    R.string.permission_storage_tips,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, callback);
        }
    }

    /**
     * 申请读媒体图片
     */
    protected void checkRequestMediaPermissions(PermissionCallback callback) {
        // Android 13 and later split storage reading into per-media permissions, so images and
        // video are requested; earlier versions ask for external storage write and read instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkRequestPermissions(R.string.permission_image_save_title,
                    R.string.permission_storage_tips,
                    new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                    }, callback);
        } else {
            checkRequestPermissions(R.string.permission_image_save_title,
                    R.string.permission_storage_tips,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, callback);
        }
    }

    /**
     * 申请保存媒体图片的权限
     */
    protected void checkRequestSaveMediaPermissions(PermissionCallback callback) {
        // On Android 13 and later READ_MEDIA_IMAGES is requested; before that,
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkRequestPermissions(R.string.permission_image_save_title,
                    R.string.permission_storage_tips,
                    new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES
                    }, callback);
        } else {
            checkRequestPermissions(R.string.permission_image_save_title,
                    R.string.permission_storage_tips,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, callback);
        }
    }

    /**
     * Wraps the single permission into an array for the main overload.
     */
    protected void myRequestPermissions(@StringRes int titleId, @StringRes int messageId, @NonNull String permission, PermissionCallback callback) {
        myRequestPermissions(titleId, messageId, new String[]{permission}, callback);
    }

    protected void myRequestPermissions(@StringRes int titleId, @StringRes int messageId, @NonNull String[] permissions, PermissionCallback callback) {
        // Checked again here so callers that reach this method directly also skip the prompt when
        // everything is already granted.
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            if (callback != null) {
                callback.onPermissionsGranted(permissions);
            }
        } else {
            // Replaces any earlier pending callback; if two requests overlap, only the last one is
            // told the result.
            mPermissionCheckCallback = callback;
            // The tips dialog is shown next to the system prompt to explain the request. It is
            // dismissed when the result arrives, or when a newer request replaces it.
            if (mPermissionTipsDialog != null && mPermissionTipsDialog.isShowing()) {
                mPermissionTipsDialog.dismiss();
            }
            mPermissionTipsDialog = DialogUtils.createTipsDialog(getActivity(),
                    getString(titleId), getString(messageId));
            mPermissionTipsDialog.show();
            // The system delivers the outcome to onRequestPermissionsResult with
            // PERMISSION_REQUEST_CODE.
            PermissionUtils.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Lists the missing permissions by readable name and offers a shortcut to the app's permission
     * settings; it neither requests permissions nor notifies a PermissionCallback.
     */
    public void showPermissionSettingsDialog(@NonNull String[] permissions) {
        StringBuilder builder = new StringBuilder();
        if (permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // Only these five permissions have labels; any other permission adds no text.
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        builder.append("相机权限");
                        break;
                    case Manifest.permission.READ_MEDIA_IMAGES:
                        builder.append("相册访问权限");
                        break;
                    case Manifest.permission.READ_MEDIA_VIDEO:
                        builder.append("相册视频访问权限");
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        builder.append("文件存储权限");
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        builder.append("文件读取权限");
                        break;
                }
                // The separator goes between entries only, e.g. [CAMERA, READ_MEDIA_IMAGES] gives
                // two labels joined by one separator, with none trailing.
                if (i < permissions.length - 1) {
                    builder.append("、");
                }
            }
        }
        // The confirm button opens the settings page through PermissionUtils; the cancel button is
        // given a null listener.
        DialogUtils.createConfirmDialog(getActivity(),
                getString(R.string.permission_open),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtils.openPermissionSettings(getActivity());
                    }
                },
                getString(R.string.cancel),
                null, "提示", "缺少必要权限，功能暂无法使用; \n请在权限设置中开启：" + builder.toString()).show();
    }

    /**
     * All or nothing: onPermissionsGranted fires only if every permission is granted. Otherwise
     * onPermissionDenied receives just the denied ones. If the system cancels the request with
     * empty arrays, the denied path runs with an empty array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this class's own request code is handled; other codes fall through untouched after
        // the superclass call.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                List<String> allowedPermissions = new ArrayList<>();
                List<String> deniedPermissions = new ArrayList<>();
                // permissions and grantResults are parallel arrays from the system, so index i
                // pairs a name with its result.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allowedPermissions.add(permission);
                    } else {
                        deniedPermissions.add(permission);
                    }
                }
                // E.g. [CAMERA, READ_EXTERNAL_STORAGE] with results [GRANTED, DENIED] gives 1
                // allowed of 2, so onPermissionDenied receives [READ_EXTERNAL_STORAGE].
                if (permissions.length > 0 && permissions.length == allowedPermissions.size()) {
                    // The tips dialog is closed on both outcomes, since the system prompt it
                    // accompanied has finished.
                    if (mPermissionTipsDialog != null && mPermissionTipsDialog.isShowing()) {
                        mPermissionTipsDialog.dismiss();
                        mPermissionTipsDialog = null;
                    }
                    if (mPermissionCheckCallback != null) {
                        mPermissionCheckCallback.onPermissionsGranted(allowedPermissions.toArray(new String[allowedPermissions.size()]));
                        // Cleared after use so a later result with this code cannot notify the
                        // same callback again.
                        mPermissionCheckCallback = null;
                    }
                } else {
                    if (mPermissionTipsDialog != null && mPermissionTipsDialog.isShowing()) {
                        mPermissionTipsDialog.dismiss();
                        mPermissionTipsDialog = null;
                    }
                    if (mPermissionCheckCallback != null) {
                        mPermissionCheckCallback.onPermissionDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                        mPermissionCheckCallback = null;
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on creation of every subclass, replacing the static key ImageLoader holds with a
        // fresh one from HashUtil.
        ImageLoader.key = HashUtil.createKey();
        EdgeToEdge.enable(this);
        // The insets controller is taken for getRootView(); light status bars switch the status
        // bar icons to dark, for light backgrounds drawn behind them by edge-to-edge.
        WindowInsetsControllerCompat inset = WindowCompat.getInsetsController(getWindow(), getRootView());
        inset.setAppearanceLightStatusBars(true);
    }

    /**
     * Empty default, so subclasses override it only when they need view setup.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void onStop() {
        LifecycleHelper.onActivityStop(this);
        // The loading dialog is closed before super.onStop, so it does not stay up while the
        // screen is hidden.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissing again covers a dialog shown after onStop; when none is showing the call does
        // nothing.
        dismissProgressDialog();
        super.onDestroy();
    }

    protected void finishActivity() {
        finish();
    }

    /**
     * The first child of android.R.id.content is the view set by setContentView; with no content
     * set, getChildAt(0) returns null.
     */
    public View getRootView() {
        ViewGroup rootView = findViewById(android.R.id.content);
        return rootView.getChildAt(0);
    }

    protected void showProgressDialog(CharSequence msg, boolean cancelable) {
        if (!isFinishing()) {
            // A dialog already showing is kept along with its message, so a new message is ignored
            // until it is dismissed.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                return;
            }
            // A stored dialog that is no longer showing, e.g. one the user cancelled when
            // cancelable was true, is replaced by a new instance.
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMessage(msg);
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.setCanceledOnTouchOutside(cancelable);
            mLoadingDialog.show();
        }
    }

    protected void showProgressDialog(CharSequence msg) {
        // Defaults to not cancelable, so back presses and outside touches do not close it.
        showProgressDialog(msg, false);
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void dismissProgressDialog() {
        // The reference is dropped only when the dialog was showing; a hidden one stays stored
        // until the next showProgressDialog replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void showDialogToast(String text) {
        // The positive button only dismisses the dialog; no other action is attached.
        final TipDialog dialog = new TipDialog(this, 2);
        dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setMessage(text);
        dialog.show();
    }

    protected void showDialogToast(int messageId) {
        showDialogToast(getString(messageId));
    }

    protected void showToast(int messageId) {
        showToast(getString(messageId));
    }

    public void showToast(String message) {
        // TextUtils.isEmpty treats null and "" alike, so an empty message, such as a missing msg
        // field in a failure body, shows nothing.
        if (!isFinishing() && !TextUtils.isEmpty(message)) {
            DensityUtil.showToast(message);
        }
    }

    protected Toolbar setToolbarTitle(CharSequence title) {
        // Default toolbar: a back icon that records a backfunction analytics event tagged with the
        // screen's simple class name, then finishes.
        return setToolbarTitle(title, R.mipmap.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEventValue(getActivity(),
                        "backfunction", getClass().getSimpleName());
                finish();
            }
        });
    }

    protected Toolbar setToolbarTitle(CharSequence title, int navIcon, Toolbar.OnMenuItemClickListener menuListener) {
        // The int passed as navIcon here becomes the menu resource id inflated into the toolbar;
        // the navigation icon is always ic_nav_back.
        return setToolbarTitle(title, R.mipmap.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEventValue(getActivity(),
                        "backfunction", getClass().getSimpleName());
                finish();
            }
        }, navIcon, menuListener);
    }

    protected Toolbar setToolbarTitle(CharSequence title, int navIcon, View.OnClickListener navListener) {
        // Passes menu id 0 and a null menu listener, so no menu is inflated.
        return setToolbarTitle(title, navIcon, navListener, 0, null);
    }

    protected Toolbar setToolbarTitle(CharSequence title, int navIcon, View.OnClickListener navListener, int menuId, Toolbar.OnMenuItemClickListener menuListener) {
        // The layout must contain a Toolbar with id toolbar, since every step below uses it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (navListener != null) {
            toolbar.setNavigationIcon(navIcon);
            toolbar.setNavigationOnClickListener(navListener);
        }
        if (menuListener != null) {
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(menuListener);
        }
        TextView tvTitle = findViewById(R.id.toolbar_center_title);
        // Without a centered title view the toolbar's own title shows the text; with one, the
        // toolbar title is blanked so the text is not shown twice.
        if (tvTitle == null) {
            if (TextUtils.isEmpty(title)) {
                toolbar.setTitle("");
            } else {
                toolbar.setTitle(title);
            }
        } else {
            toolbar.setTitle("");
            tvTitle.setText(title);
        }
        // Installing the toolbar as the action bar lets it host options menus; home-as-up is
        // enabled whenever an action bar is returned.
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        return toolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ImageLoader and Analytics are notified in matching pairs: resume and onResume here,
        // pause and onPause in onPause.
        ImageLoader.resume(this);
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ImageLoader.pause(this);
        // After pausing, ImageLoader.release is also called for this activity on every pause.
        ImageLoader.release(this);
        Analytics.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void displayMerchantContactInfo(String merchantId, String captcha) {
        // Each call sends a new request with the captcha passed in; a captcha retry calls this
        // method again with the entered value.
        SupplierContactRequest request = new SupplierContactRequest(merchantId, captcha);
        request.setCallback(new ContactInfoCallback(this, merchantId));
        request.execute(this);
    }

    /**
     * Static nested class that holds the activity and merchant id explicitly, so the captcha retry
     * can rebuild the same request.
     */
    static class ContactInfoCallback extends RequestCallback<SupplierContactInfo> {

        final BaseActivity activity;

        final String merchantId;

        ContactInfoCallback(BaseActivity activity, String merchantId) {
            this.activity = activity;
            this.merchantId = merchantId;
        }

        @Override
        public void onSuccess(SupplierContactInfo contactInfo) {
            activity.showMerchantContactInfoDialog(contactInfo);
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {

        }

        @Override
        public void onFailureResponseBody(int statusCode, String responseBody) {
            super.onFailureResponseBody(statusCode, responseBody);
            // Nothing is shown once the activity is finishing.
            if (activity.getActivity() != null && !activity.getActivity().isFinishing()) {
                try {
                    JSONObject json = new JSONObject(responseBody);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    String data = json.optString("data");
                    // Code 101 asks for a captcha; the entered value restarts the whole lookup
                    // through VerifyCallback.
                    if (code == 101) {
                        // 人机验证
                        CaptchaDialog dialog = new CaptchaDialog(activity.getActivity());
                        dialog.setCaptchaCallback(new VerifyCallback(this));
                        dialog.show();
                    } else if (code == 111) {
                        // 计时器
                        SupplierContactInfo contactInfo = JSONUtils.parseObject(data, SupplierContactInfo.class);
                        if (contactInfo != null) {
                            CountdownDialog countdownDialog = new CountdownDialog(activity.getActivity());
                            countdownDialog.setTitleText("提示");
                            countdownDialog.setMessageText(msg);
                            countdownDialog.startCountdown(contactInfo.getRetry_after());
                        }
                    } else {
                        activity.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // The loading dialog spans the request: it is shown in onStart and dismissed in
            // onFinish.
            activity.showProgressDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            activity.dismissProgressDialog();
        }

        /**
         * Keeps the originating callback so it can reach that callback's activity and merchant id.
         */
        static class VerifyCallback implements CaptchaDialog.CaptchaCallback {

            final ContactInfoCallback contactInfoCallback;

            VerifyCallback(ContactInfoCallback infoCallback) {
                this.contactInfoCallback = infoCallback;
            }

            @Override
            public void onCaptchaEntered(String captcha) {
                contactInfoCallback.activity.displayMerchantContactInfo(contactInfoCallback.merchantId, captcha);
            }
        }
    }

    /**
     * Adds one tappable item for each non-empty field, in the order mobile, phone, QQ, WeChat; if
     * all are empty, the sheet shows only its title and tips.
     */
    private void showMerchantContactInfoDialog(SupplierContactInfo info) {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(getActivity());
        sheetDialog.setTitle("联系商家");
        sheetDialog.setTips("私下交易可能导致财产损失，出现纠纷平台将不参与协调");
        // Mobile and phone each get their own dial item, so both appear when both are set.
        if (!TextUtils.isEmpty(info.getMobile())) {
            sheetDialog.addColoredItem("拨打电话:" + info.getMobile(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int pos) {
                    PhoneUtils.dial(getActivity(), info.getMobile());
                }
            });
        }
        if (!TextUtils.isEmpty(info.getPhone())) {
            sheetDialog.addColoredItem("拨打电话:" + info.getPhone(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int pos) {
                    PhoneUtils.dial(getActivity(), info.getPhone());
                }
            });
        }
        if (!TextUtils.isEmpty(info.getQq())) {
            // The QQ and WeChat items copy the value to the clipboard, then show an alert saying
            // where to add the contact.
            sheetDialog.addColoredItem("QQ:" + info.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int pos) {
                    DensityUtil.copyToClipboard(info.getQq());
                    DialogUtils.createAlertDialog(getActivity(), "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, "复制成功", "请前往手机QQ中加为QQ好友联系商家").show();
                }
            });
        }
        if (!TextUtils.isEmpty(info.getWx())) {
            sheetDialog.addColoredItem("微信:" + info.getWx(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int pos) {
                    DensityUtil.copyToClipboard(info.getWx());
                    DialogUtils.createAlertDialog(getActivity(), "好的", null,
                            "复制成功", "请前往手机微信中添加为好友联系商家").show();
                }
            });
        }
        sheetDialog.show();
    }
}
