/*
 * Binds the activity_setting layout: a root LinearLayout plus twenty-nine child views, mostly
 * TextViews, along with several container layouts, one ImageView, one Button and one SwitchCompat.
 * Both inflate overloads inflate the layout and pass its root to bind, which resolves each child
 * by resource id in a fixed order. bind constructs the binding only when every lookup succeeds,
 * and otherwise throws, naming the first id it could not find. All fields are final and public
 * apart from the root, so callers reach the views directly and getRoot returns the tree they
 * belong to.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every instance
 * has all twenty-nine children present with the expected classes.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout; getRoot returns this exact view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottombar;

    @NonNull
    public final TextView btnAbout;

    @NonNull
    public final TextView btnAccountClose;

    /**
     * Although the id carries a btn prefix, the view must be a ConstraintLayout; the lookup in
     * bind casts to this type, so any other class fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnBandmobile;

    @NonNull
    public final ConstraintLayout btnCleanCache;

    /**
     * Held as an ImageView, not a Button, so only View-level methods such as click listeners apply
     * to it through this field.
     */
    @NonNull
    public final ImageView btnCopyOfficialQQ;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final TextView btnLoginDeviceManage;

    @NonNull
    public final TextView btnMark;

    @NonNull
    public final TextView btnModifyPassword;

    @NonNull
    public final TextView btnMyprofile;

    /**
     * Must be a RelativeLayout in the layout for bind to succeed, despite its btn prefix.
     */
    @NonNull
    public final RelativeLayout btnNotice;

    @NonNull
    public final TextView btnPhoneInfo;

    @NonNull
    public final TextView btnPlatformSdk;

    @NonNull
    public final TextView btnPrivacy;

    @NonNull
    public final TextView btnSellerAgreement;

    @NonNull
    public final TextView btnSupplierAgreement;

    @NonNull
    public final ConstraintLayout btnUpdate;

    @NonNull
    public final ConstraintLayout layoutOfficialQQ;

    @NonNull
    public final LinearLayout layoutStoreProfile;

    /**
     * Held as the AppCompat SwitchCompat type, so the matching element in the layout must be that
     * class or a subclass of it.
     */
    @NonNull
    public final SwitchCompat noticeSwitch;

    @NonNull
    public final TextView tvBandmobile;

    @NonNull
    public final TextView tvBandmobileTitle;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvOfficialQQ;

    @NonNull
    public final TextView tvOfficialTitle;

    @NonNull
    public final TextView tvPrivacyCode;

    @NonNull
    public final TextView tvSupplierProfile;

    @NonNull
    public final TextView tvVersionCode;

    /**
     * Plain field assignment in parameter order; every argument has already been checked non-null
     * and type-cast by bind, which is the only caller.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottombar,
            @NonNull TextView btnAbout, @NonNull TextView btnAccountClose, @NonNull ConstraintLayout btnBandmobile,
            @NonNull ConstraintLayout btnCleanCache, @NonNull ImageView btnCopyOfficialQQ, @NonNull Button btnExit,
            @NonNull TextView btnLoginDeviceManage, @NonNull TextView btnMark, @NonNull TextView btnModifyPassword,
            @NonNull TextView btnMyprofile, @NonNull RelativeLayout btnNotice, @NonNull TextView btnPhoneInfo,
            @NonNull TextView btnPlatformSdk, @NonNull TextView btnPrivacy, @NonNull TextView btnSellerAgreement,
            @NonNull TextView btnSupplierAgreement, @NonNull ConstraintLayout btnUpdate,
            @NonNull ConstraintLayout layoutOfficialQQ, @NonNull LinearLayout layoutStoreProfile,
            @NonNull SwitchCompat noticeSwitch, @NonNull TextView tvBandmobile,
            @NonNull TextView tvBandmobileTitle, @NonNull TextView tvCacheSize, @NonNull TextView tvOfficialQQ,
            @NonNull TextView tvOfficialTitle, @NonNull TextView tvPrivacyCode,
            @NonNull TextView tvSupplierProfile, @NonNull TextView tvVersionCode) {
        this.rootView = rootView;
        this.bottombar = bottombar;
        this.btnAbout = btnAbout;
        this.btnAccountClose = btnAccountClose;
        this.btnBandmobile = btnBandmobile;
        this.btnCleanCache = btnCleanCache;
        this.btnCopyOfficialQQ = btnCopyOfficialQQ;
        this.btnExit = btnExit;
        this.btnLoginDeviceManage = btnLoginDeviceManage;
        this.btnMark = btnMark;
        this.btnModifyPassword = btnModifyPassword;
        this.btnMyprofile = btnMyprofile;
        this.btnNotice = btnNotice;
        this.btnPhoneInfo = btnPhoneInfo;
        this.btnPlatformSdk = btnPlatformSdk;
        this.btnPrivacy = btnPrivacy;
        this.btnSellerAgreement = btnSellerAgreement;
        this.btnSupplierAgreement = btnSupplierAgreement;
        this.btnUpdate = btnUpdate;
        this.layoutOfficialQQ = layoutOfficialQQ;
        this.layoutStoreProfile = layoutStoreProfile;
        this.noticeSwitch = noticeSwitch;
        this.tvBandmobile = tvBandmobile;
        this.tvBandmobileTitle = tvBandmobileTitle;
        this.tvCacheSize = tvCacheSize;
        this.tvOfficialQQ = tvOfficialQQ;
        this.tvOfficialTitle = tvOfficialTitle;
        this.tvPrivacyCode = tvPrivacyCode;
        this.tvSupplierProfile = tvSupplierProfile;
        this.tvVersionCode = tvVersionCode;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root is detached and the root
     * element's layout parameters are not resolved against any parent.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always passed as false to LayoutInflater, which makes it return the layout's
     * own root instead of the parent. When attachToParent is true, the root is attached afterwards
     * with addView, so parent must then be non-null.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is a LinearLayout whose descendants
     * carry all twenty-nine ids.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one aborts with its resource name.
        int id;
        // A failed lookup leaves id at the value just tried and breaks out of the block, skipping
        // the return and reaching the error below. Lookups run in the written order, so if both
        // btn_exit and tvCacheSize were absent, the message would name btn_exit.
        missingId: {
            id = R.id.bottombar;
            // findChildViewById searches the root's descendants but not the root itself, and
            // yields null for a root that is not a ViewGroup, so such a root fails right here on
            // bottombar.
            LinearLayout bottombar = ViewBindings.findChildViewById(rootView, id);
            if (bottombar == null) {
                break missingId;
            }

            id = R.id.btn_about;
            TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout == null) {
                break missingId;
            }

            id = R.id.btn_account_close;
            TextView btnAccountClose = ViewBindings.findChildViewById(rootView, id);
            if (btnAccountClose == null) {
                break missingId;
            }

            id = R.id.btn_bandmobile;
            // The generic result is cast to ConstraintLayout on assignment; a different view class
            // with this id throws ClassCastException here rather than being reported as missing.
            ConstraintLayout btnBandmobile = ViewBindings.findChildViewById(rootView, id);
            if (btnBandmobile == null) {
                break missingId;
            }

            id = R.id.btn_clean_cache;
            ConstraintLayout btnCleanCache = ViewBindings.findChildViewById(rootView, id);
            if (btnCleanCache == null) {
                break missingId;
            }

            id = R.id.btnCopyOfficialQQ;
            ImageView btnCopyOfficialQQ = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyOfficialQQ == null) {
                break missingId;
            }

            id = R.id.btn_exit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnLoginDeviceManage;
            TextView btnLoginDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginDeviceManage == null) {
                break missingId;
            }

            id = R.id.btn_mark;
            TextView btnMark = ViewBindings.findChildViewById(rootView, id);
            if (btnMark == null) {
                break missingId;
            }

            id = R.id.btn_modify_password;
            TextView btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnModifyPassword == null) {
                break missingId;
            }

            id = R.id.btn_myprofile;
            TextView btnMyprofile = ViewBindings.findChildViewById(rootView, id);
            if (btnMyprofile == null) {
                break missingId;
            }

            id = R.id.btn_notice;
            RelativeLayout btnNotice = ViewBindings.findChildViewById(rootView, id);
            if (btnNotice == null) {
                break missingId;
            }

            id = R.id.btn_phoneInfo;
            TextView btnPhoneInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoneInfo == null) {
                break missingId;
            }

            id = R.id.btn_platform_sdk;
            TextView btnPlatformSdk = ViewBindings.findChildViewById(rootView, id);
            if (btnPlatformSdk == null) {
                break missingId;
            }

            id = R.id.btn_privacy;
            TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacy == null) {
                break missingId;
            }

            id = R.id.btnSellerAgreement;
            TextView btnSellerAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnSellerAgreement == null) {
                break missingId;
            }

            id = R.id.btnSupplierAgreement;
            TextView btnSupplierAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnSupplierAgreement == null) {
                break missingId;
            }

            id = R.id.btn_update;
            ConstraintLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.layoutOfficialQQ;
            ConstraintLayout layoutOfficialQQ = ViewBindings.findChildViewById(rootView, id);
            if (layoutOfficialQQ == null) {
                break missingId;
            }

            id = R.id.layoutStoreProfile;
            LinearLayout layoutStoreProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutStoreProfile == null) {
                break missingId;
            }

            id = R.id.noticeSwitch;
            // Same rule for the switch: the layout element with this id must be a SwitchCompat, or
            // the assignment throws.
            SwitchCompat noticeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (noticeSwitch == null) {
                break missingId;
            }

            id = R.id.tvBandmobile;
            TextView tvBandmobile = ViewBindings.findChildViewById(rootView, id);
            if (tvBandmobile == null) {
                break missingId;
            }

            id = R.id.tvBandmobileTitle;
            TextView tvBandmobileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBandmobileTitle == null) {
                break missingId;
            }

            id = R.id.tvCacheSize;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tvOfficialQQ;
            TextView tvOfficialQQ = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialQQ == null) {
                break missingId;
            }

            id = R.id.tvOfficialTitle;
            TextView tvOfficialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy_code;
            TextView tvPrivacyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyCode == null) {
                break missingId;
            }

            id = R.id.tvSupplierProfile;
            TextView tvSupplierProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplierProfile == null) {
                break missingId;
            }

            id = R.id.tv_versionCode;
            TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionCode == null) {
                break missingId;
            }

            // Runs only after all twenty-nine lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, bottombar, btnAbout, btnAccountClose,
                    btnBandmobile, btnCleanCache, btnCopyOfficialQQ, btnExit, btnLoginDeviceManage, btnMark,
                    btnModifyPassword, btnMyprofile, btnNotice, btnPhoneInfo, btnPlatformSdk, btnPrivacy,
                    btnSellerAgreement, btnSupplierAgreement, btnUpdate, layoutOfficialQQ, layoutStoreProfile,
                    noticeSwitch, tvBandmobile, tvBandmobileTitle, tvCacheSize, tvOfficialQQ, tvOfficialTitle,
                    tvPrivacyCode, tvSupplierProfile, tvVersionCode);
        }
        // Converts the failed numeric id into its full package:type/entry resource name for the
        // message; getResourceName throws Resources.NotFoundException for an id with no resource
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with the view's name surfaces a layout that lost or renamed a required id at
        // bind time instead of at a later use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
