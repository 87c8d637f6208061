/*
 * Fills the settings rows from the logged-in user, the local notice setting and the cache size,
 * and sends every row button to one onClick, which picks the action by view id. The cache row
 * measures and empties both the internal and the external cache directories through the recursive
 * helpers size and deleteAll, and formatSize turns the byte count into B, KB or MB. Two server
 * requests start here: the official QQ lookup, which reveals its row when it answers, and account
 * closing, which logs out and opens the main screen.
 */
package com.qualedex.application.ui.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import api.OnlineInfoRequest;
import api.CloseAccountRequest;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivitySettingBinding;
import com.qualedex.application.model.OnlineInfo;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.update.UpdateChecker;
import com.qualedex.application.ui.user.BindMobile1Activity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.user.MyProfileStoreActivity;
import com.qualedex.application.ui.user.PasswordModifyVerifyActivity;

import java.io.File;
import java.util.Locale;

import dialog.DialogUtils;
import http.RequestCallback;
import utils.SpUtils;
import navigation.AccountNavigator;
import navigation.Navigator;
import utils.DensityUtil;

/**
 * Settings: profile, account, notices, cache, agreements, update check, logout.
 */
public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> implements View.OnClickListener {

    /** The notice switch's setting: "1" on (the default), "0" off. */
    public static final String KEY_NOTICE = "notice_switch";

    /**
     * Null until loadOfficialQQ gets a non-empty number from the server.
     */
    private String officialQQ;

    @Override
    protected ActivitySettingBinding inflateBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("设置");
        // Expects a logged-in user: getUser() is used without a null check here and in onClick.
        User user = K3Application.getInstance().getUserManager().getUser();
        // The store profile is a merchant's only.
        binding.layoutStoreProfile.setVisibility(user.getType() == 0 ? View.GONE : View.VISIBLE);
        // An account with no mobile number shows "未绑定" instead of an empty value.
        binding.tvBandmobile.setText(TextUtils.isEmpty(user.getMobile()) ? "未绑定" : user.getMobile());
        // Only an explicit "0" turns the switch off, so an unset value or any other stored value
        // shows it on.
        binding.noticeSwitch.setChecked(!"0".equals(SpUtils.getString(KEY_NOTICE, "1")));
        // Each toggle writes the setting at once; nothing else on this screen reads it back.
        binding.noticeSwitch.setOnCheckedChangeListener((button, checked) -> SpUtils.putString(KEY_NOTICE, checked ? "1" : "0"));
        binding.tvCacheSize.setText(formatSize(cacheSize()));
        binding.tvVersionCode.setText(versionName());
        // These rows are hidden each time the screen loads; the official QQ row is shown again by
        // loadOfficialQQ once its number is known.
        binding.btnPhoneInfo.setVisibility(View.GONE);
        binding.tvPrivacyCode.setVisibility(View.GONE);
        binding.layoutOfficialQQ.setVisibility(View.GONE);

        View[] buttons = {binding.btnMyprofile, binding.tvSupplierProfile, binding.btnBandmobile, binding.btnModifyPassword,
                binding.btnLoginDeviceManage, binding.btnCleanCache, binding.btnUpdate, binding.btnCopyOfficialQQ,
                binding.btnMark, binding.btnSellerAgreement, binding.btnSupplierAgreement, binding.btnPrivacy,
                binding.btnPlatformSdk, binding.btnAbout, binding.btnAccountClose, binding.btnExit};
        // Every button in the array routes to onClick; a view left out of the array gets no
        // handler.
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        loadOfficialQQ();
    }

    @Override
    public void onClick(View v) {
        User user = K3Application.getInstance().getUserManager().getUser();
        int id = v.getId();
        if (id == R.id.btn_myprofile) {
            startActivity(new Intent(this, MyProfileActivity.class).putExtra("id", user.getUser_id()));
        } else if (id == R.id.tvSupplierProfile) {
            startActivity(new Intent(this, MyProfileStoreActivity.class).putExtra("id", user.getUser_id()));
        } else if (id == R.id.btn_bandmobile) {
            startActivity(new Intent(this, BindMobile1Activity.class));
        } else if (id == R.id.btn_modify_password) {
            startActivity(new Intent(this, PasswordModifyVerifyActivity.class));
        } else if (id == R.id.btnLoginDeviceManage) {
            startActivity(new Intent(this, LoginDeviceVerifyActivity.class));
        } else if (id == R.id.btn_clean_cache) {
            // Both caches are emptied and then measured again, so the label shows whatever could
            // not be deleted instead of assuming zero.
            deleteAll(getCacheDir());
            deleteAll(getExternalCacheDir());
            binding.tvCacheSize.setText(formatSize(cacheSize()));
            showToast("缓存已清除");
        } else if (id == R.id.btn_update) {
            new UpdateChecker().checkUpdate(this, true);
        } else if (id == R.id.btnCopyOfficialQQ) {
            DensityUtil.copyToClipboard(officialQQ);
            showToast(R.string.copy_to_clip);
        } else if (id == R.id.btn_mark) {
            // A market: link opens this app's own package page in a store app.
            Navigator.openThirdApp(this, "market://details?id=" + getPackageName());
        } else if (id == R.id.btnSellerAgreement) {
            Navigator.openAgreement(this, "seller");
        } else if (id == R.id.btnSupplierAgreement) {
            Navigator.openAgreement(this, "supplier");
        } else if (id == R.id.btn_privacy) {
            Navigator.openUrl(this, "http://notice.shop.example/privocy.html");
        } else if (id == R.id.btn_platform_sdk) {
            Navigator.openUrl(this, "http://notice.shop.example/sdk_list.html");
        } else if (id == R.id.btn_about) {
            DialogUtils.createTipsDialog(this, getString(R.string.label_about),
                    getString(R.string.app_name) + " " + versionName()).show();
        } else if (id == R.id.btn_account_close) {
            // closeAccount runs only from the dialog's confirm action.
            DialogUtils.createConfirmDialog(this, getString(R.string.label_account_close), view -> closeAccount(),
                    getString(R.string.cancel), null, getString(R.string.tips), "注销后账号将无法登录，确定注销？").show();
        } else if (id == R.id.btn_exit) {
            AccountNavigator.logout(this);
        }
    }

    /**
     * The official QQ is the service contact the server gives; the row shows once it is known.
     */
    private void loadOfficialQQ() {
        OnlineInfoRequest request = new OnlineInfoRequest();
        request.setCallback(new RequestCallback<OnlineInfo>() {
            @Override
            public void onSuccess(OnlineInfo info) {
                if (info != null && !TextUtils.isEmpty(info.getQq())) {
                    officialQQ = info.getQq();
                    binding.tvOfficialQQ.setText(officialQQ);
                    binding.layoutOfficialQQ.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }

    private void closeAccount() {
        CloseAccountRequest request = new CloseAccountRequest();
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The local session ends only after the server confirms; a failure leaves the user
                // logged in and shows a toast.
                K3Application.getInstance().getUserManager().logout();
                Navigator.openMain(SettingActivity.this);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    private String versionName() {
        try {
            // A missing package name yields an empty version, which both the version row and the
            // About text then show.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private long cacheSize() {
        return size(getCacheDir()) + size(getExternalCacheDir());
    }

    private static long size(File file) {
        // A null or missing path counts as 0 bytes; getExternalCacheDir() can return null when
        // external storage is unavailable.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles() returns null on an I/O error or for a non-directory, which adds nothing to
        // the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes what the directory holds, keeping the directory itself.
     */
    private static void deleteAll(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before deletion because File.delete() removes a directory only
            // when it is empty; a failed delete is ignored.
            deleteAll(child);
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        // Binary units with one decimal: 500 gives "500B", 1536 gives "1.5KB" (1536/1024), and
        // 3145728 gives "3.0MB".
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
