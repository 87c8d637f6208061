/*
 * Connects the personal-center fragment's layout to typed fields so callers reach its views
 * directly instead of looking each one up. The static inflate methods build the view tree from the
 * layout resource and hand its root to bind. bind looks up every required child by resource id in
 * a fixed order, and it stops at the first id it cannot find. If every lookup succeeds, the
 * private constructor stores each view in a final field, and getRoot returns the top
 * ConstraintLayout. Instances can only come from bind, so every field of a binding that exists
 * points at a real view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.CircleImageView;

/**
 * Holds one final reference per required view in the layout plus the root, and keeps no other
 * state. Because the fields are filled once and never reassigned, a binding stays tied to the
 * single view tree it was built from. Binding a second tree means calling inflate or bind again,
 * which yields a separate instance.
 */
public final class FragmentPersonalCenterCjBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout before it gets here.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public field from here on is final and receives a view that bind has already checked
     * for null. Callers can therefore use these fields without null checks for as long as they
     * hold the binding.
     */
    @NonNull
    public final FrameLayout adContainerLayout;

    @NonNull
    public final TextView btnActiveManage;

    @NonNull
    public final ImageView btnCopyFreeQQ;

    @NonNull
    public final ImageView btnCopyPhone;

    @NonNull
    public final TextView btnCoupon;

    @NonNull
    public final TextView btnFollow;

    @NonNull
    public final TextView btnHome;

    @NonNull
    public final TextView btnHywManage;

    @NonNull
    public final TextView btnMessage;

    @NonNull
    public final TextView btnMyProfile;

    @NonNull
    public final TextView btnOrderAdv;

    @NonNull
    public final TextView btnProduct;

    @NonNull
    public final TextView btnRestManage;

    @NonNull
    public final ImageView btnServer;

    @NonNull
    public final ImageView btnSetting;

    @NonNull
    public final TextView btnSettingAdv;

    @NonNull
    public final TextView btnSourceManage;

    @NonNull
    public final TextView btnUploadProfile;

    @NonNull
    public final LinearLayout functionLayout;

    /**
     * Declared as plain View, so whatever widget class the layout puts under this id is accepted
     * without a type check.
     */
    @NonNull
    public final View headerBlack;

    /**
     * Uses the project's own CircleImageView type. The layout must declare that class (or a
     * subclass) under this id, or the assignment in bind fails with a cast error instead of the
     * missing-view exception.
     */
    @NonNull
    public final CircleImageView ivHeadimg;

    @NonNull
    public final ImageView ivMerchantVip;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVipOpen;

    @NonNull
    public final LinearLayout layoutActive;

    @NonNull
    public final LinearLayout layoutDaifa;

    @NonNull
    public final LinearLayout layoutFollow;

    @NonNull
    public final LinearLayout layoutMarketPersonnel;

    @NonNull
    public final ConstraintLayout layoutNewbie;

    @NonNull
    public final LinearLayout layoutPublishProduct;

    @NonNull
    public final ConstraintLayout layoutSupplierFee;

    @NonNull
    public final ConstraintLayout layoutSupplierGradeFee;

    @NonNull
    public final ConstraintLayout layoutSupplierStarFee;

    @NonNull
    public final ConstraintLayout layoutVip;

    @NonNull
    public final ConstraintLayout llProfile;

    @NonNull
    public final LinearLayout manageLayout;

    @NonNull
    public final LinearLayout noIdentityLayout;

    @NonNull
    public final RecyclerView rvMarketPersonnel;

    @NonNull
    public final LinearLayout serviceFeeLayout;

    @NonNull
    public final TextView tGradeStoreFee;

    @NonNull
    public final TextView tGradeStoreValidTime;

    @NonNull
    public final TextView tStarStoreFee;

    @NonNull
    public final TextView textView5;

    /**
     * Typed as the project's TagCloudView. The same class match as the image view above applies
     * when bind assigns it.
     */
    @NonNull
    public final TagCloudView tgList;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar
     * declared in the layout would not pass the implicit cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvActiveNum;

    @NonNull
    public final TextView tvAuthPhone;

    @NonNull
    public final TextView tvDaifaNum;

    @NonNull
    public final TextView tvFollowNum;

    @NonNull
    public final TextView tvGradeStore;

    @NonNull
    public final TextView tvIdentityTitle;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvPublishProductNum;

    @NonNull
    public final TextView tvServiceFee;

    @NonNull
    public final TextView tvServiceFeeStatus;

    @NonNull
    public final TextView tvStarStore;

    @NonNull
    public final TextView tvStarStoreValidTime;

    /**
     * The field name is not derived from the resource id that bind uses for it. Renaming that id
     * in the layout means updating the lookup in bind, not this field.
     */
    @NonNull
    public final TextView tvUploadIdentityTitle;

    @NonNull
    public final TextView tvVipValidTime;

    @NonNull
    public final ConstraintLayout uploadProfileLayout;

    /**
     * Private, so the only path to an instance is bind, which passes views it has already checked
     * for null. The parameter order must match the argument list at the end of bind exactly. Many
     * neighbouring parameters share the TextView or ImageView type, so swapping two of them would
     * still compile but wire the wrong view into a field.
     */
    private FragmentPersonalCenterCjBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainerLayout, @NonNull TextView btnActiveManage,
            @NonNull ImageView btnCopyFreeQQ, @NonNull ImageView btnCopyPhone,
            @NonNull TextView btnCoupon, @NonNull TextView btnFollow, @NonNull TextView btnHome,
            @NonNull TextView btnHywManage, @NonNull TextView btnMessage,
            @NonNull TextView btnMyProfile, @NonNull TextView btnOrderAdv,
            @NonNull TextView btnProduct, @NonNull TextView btnRestManage,
            @NonNull ImageView btnServer, @NonNull ImageView btnSetting,
            @NonNull TextView btnSettingAdv, @NonNull TextView btnSourceManage,
            @NonNull TextView btnUploadProfile, @NonNull LinearLayout functionLayout,
            @NonNull View headerBlack, @NonNull CircleImageView ivHeadimg,
            @NonNull ImageView ivMerchantVip, @NonNull ImageView ivVip, @NonNull ImageView ivVipOpen,
            @NonNull LinearLayout layoutActive, @NonNull LinearLayout layoutDaifa,
            @NonNull LinearLayout layoutFollow, @NonNull LinearLayout layoutMarketPersonnel,
            @NonNull ConstraintLayout layoutNewbie, @NonNull LinearLayout layoutPublishProduct,
            @NonNull ConstraintLayout layoutSupplierFee,
            @NonNull ConstraintLayout layoutSupplierGradeFee,
            @NonNull ConstraintLayout layoutSupplierStarFee, @NonNull ConstraintLayout layoutVip,
            @NonNull ConstraintLayout llProfile, @NonNull LinearLayout manageLayout,
            @NonNull LinearLayout noIdentityLayout, @NonNull RecyclerView rvMarketPersonnel,
            @NonNull LinearLayout serviceFeeLayout, @NonNull TextView tGradeStoreFee,
            @NonNull TextView tGradeStoreValidTime, @NonNull TextView tStarStoreFee,
            @NonNull TextView textView5, @NonNull TagCloudView tgList, @NonNull Toolbar toolbar,
            @NonNull TextView tvActiveNum, @NonNull TextView tvAuthPhone,
            @NonNull TextView tvDaifaNum, @NonNull TextView tvFollowNum,
            @NonNull TextView tvGradeStore, @NonNull TextView tvIdentityTitle,
            @NonNull TextView tvMerchantName, @NonNull TextView tvPublishProductNum,
            @NonNull TextView tvServiceFee, @NonNull TextView tvServiceFeeStatus,
            @NonNull TextView tvStarStore, @NonNull TextView tvStarStoreValidTime,
            @NonNull TextView tvUploadIdentityTitle, @NonNull TextView tvVipValidTime,
            @NonNull ConstraintLayout uploadProfileLayout) {
        // The root is kept apart from the public fields so that the ViewBinding contract is met
        // only through getRoot.
        this.root = rootView;
        this.adContainerLayout = adContainerLayout;
        this.btnActiveManage = btnActiveManage;
        this.btnCopyFreeQQ = btnCopyFreeQQ;
        this.btnCopyPhone = btnCopyPhone;
        this.btnCoupon = btnCoupon;
        this.btnFollow = btnFollow;
        this.btnHome = btnHome;
        this.btnHywManage = btnHywManage;
        this.btnMessage = btnMessage;
        this.btnMyProfile = btnMyProfile;
        this.btnOrderAdv = btnOrderAdv;
        this.btnProduct = btnProduct;
        this.btnRestManage = btnRestManage;
        this.btnServer = btnServer;
        this.btnSetting = btnSetting;
        this.btnSettingAdv = btnSettingAdv;
        this.btnSourceManage = btnSourceManage;
        this.btnUploadProfile = btnUploadProfile;
        this.functionLayout = functionLayout;
        this.headerBlack = headerBlack;
        this.ivHeadimg = ivHeadimg;
        this.ivMerchantVip = ivMerchantVip;
        this.ivVip = ivVip;
        this.ivVipOpen = ivVipOpen;
        this.layoutActive = layoutActive;
        this.layoutDaifa = layoutDaifa;
        this.layoutFollow = layoutFollow;
        this.layoutMarketPersonnel = layoutMarketPersonnel;
        this.layoutNewbie = layoutNewbie;
        this.layoutPublishProduct = layoutPublishProduct;
        this.layoutSupplierFee = layoutSupplierFee;
        this.layoutSupplierGradeFee = layoutSupplierGradeFee;
        this.layoutSupplierStarFee = layoutSupplierStarFee;
        this.layoutVip = layoutVip;
        this.llProfile = llProfile;
        this.manageLayout = manageLayout;
        this.noIdentityLayout = noIdentityLayout;
        this.rvMarketPersonnel = rvMarketPersonnel;
        this.serviceFeeLayout = serviceFeeLayout;
        this.tGradeStoreFee = tGradeStoreFee;
        this.tGradeStoreValidTime = tGradeStoreValidTime;
        this.tStarStoreFee = tStarStoreFee;
        this.textView5 = textView5;
        this.tgList = tgList;
        this.toolbar = toolbar;
        this.tvActiveNum = tvActiveNum;
        this.tvAuthPhone = tvAuthPhone;
        this.tvDaifaNum = tvDaifaNum;
        this.tvFollowNum = tvFollowNum;
        this.tvGradeStore = tvGradeStore;
        this.tvIdentityTitle = tvIdentityTitle;
        this.tvMerchantName = tvMerchantName;
        this.tvPublishProductNum = tvPublishProductNum;
        this.tvServiceFee = tvServiceFee;
        this.tvServiceFeeStatus = tvServiceFeeStatus;
        this.tvStarStore = tvStarStore;
        this.tvStarStoreValidTime = tvStarStoreValidTime;
        this.tvUploadIdentityTitle = tvUploadIdentityTitle;
        this.tvVipValidTime = tvVipValidTime;
        this.uploadProfileLayout = uploadProfileLayout;
    }

    /**
     * Returns the same ConstraintLayout that bind received and cast, which is the view a fragment
     * would hand back as its content view. The return type is narrowed from View, so callers get
     * ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience form for building the tree with no parent. With a null parent, LayoutInflater
     * does not turn the root's layout_ attributes into layout params, so the caller must supply or
     * accept default params when attaching the returned root.
     */
    @NonNull
    public static FragmentPersonalCenterCjBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the result is a detached tree.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and can optionally add it to parent; in both cases the binding wraps the
     * inflated root rather than the parent.
     */
    @NonNull
    public static FragmentPersonalCenterCjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always passed as false here. That way LayoutInflater returns the
        // layout's own root instead of parent, and the root is what bind needs. When parent is
        // non-null it still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_personal_center_cj, parent, false);
        // Attaching happens by hand after inflation to make up for passing false above. The effect
        // is the same as letting the inflater attach, but the return value stays the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and validation happen in bind. An inflated layout that lacks a required id
        // therefore fails here, after the view may already have been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding around a view tree that already exists, for example one inflated elsewhere.
     * It checks about sixty ids one after another; each must resolve to a view under rootView. The
     * lookups run in the order written, so the first absent id is the one reported.
     */
    @NonNull
    public static FragmentPersonalCenterCjBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the last id tried when control
        // breaks out. The error message after the block reads it from here.
        int id;
        // Labeled block used as a single exit for failure. Any break jumps past the return at its
        // end straight to the exception code, which avoids a separate throw for each view.
        missingId: {
            // Each step sets id before its lookup so that a failure at this step reports this id.
            // findChildViewById is generic, and the assignment to a typed local inserts the cast.
            // A view of the wrong class under the id throws ClassCastException here rather than
            // breaking out.
            id = R.id.adContainerLayout;
            FrameLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
            // Null means no view under rootView carries this id. The whole bind then fails; no
            // partial binding is returned.
            if (adContainerLayout == null) {
                break missingId;
            }

            id = R.id.btn_active_manage;
            TextView btnActiveManage = ViewBindings.findChildViewById(rootView, id);
            if (btnActiveManage == null) {
                break missingId;
            }

            id = R.id.btnCopyFreeQQ;
            ImageView btnCopyFreeQQ = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyFreeQQ == null) {
                break missingId;
            }

            id = R.id.btnCopyPhone;
            ImageView btnCopyPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyPhone == null) {
                break missingId;
            }

            id = R.id.btn_coupon;
            TextView btnCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnCoupon == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_home;
            TextView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btnHywManage;
            TextView btnHywManage = ViewBindings.findChildViewById(rootView, id);
            if (btnHywManage == null) {
                break missingId;
            }

            id = R.id.btn_message;
            TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnMessage == null) {
                break missingId;
            }

            id = R.id.btn_myprofile;
            TextView btnMyProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnMyProfile == null) {
                break missingId;
            }

            id = R.id.btn_order_adv;
            TextView btnOrderAdv = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderAdv == null) {
                break missingId;
            }

            id = R.id.btn_product;
            TextView btnProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnProduct == null) {
                break missingId;
            }

            id = R.id.btnRestManage;
            TextView btnRestManage = ViewBindings.findChildViewById(rootView, id);
            if (btnRestManage == null) {
                break missingId;
            }

            id = R.id.btnServer;
            ImageView btnServer = ViewBindings.findChildViewById(rootView, id);
            if (btnServer == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btn_setting_adv;
            TextView btnSettingAdv = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingAdv == null) {
                break missingId;
            }

            id = R.id.btnSourceManage;
            TextView btnSourceManage = ViewBindings.findChildViewById(rootView, id);
            if (btnSourceManage == null) {
                break missingId;
            }

            id = R.id.btnUploadProfile;
            TextView btnUploadProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadProfile == null) {
                break missingId;
            }

            id = R.id.functionLayout;
            LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
            if (functionLayout == null) {
                break missingId;
            }

            id = R.id.headerBlack;
            // Kept as View, so the lookup only checks that the id exists, not what kind of widget
            // it is.
            View headerBlack = ViewBindings.findChildViewById(rootView, id);
            if (headerBlack == null) {
                break missingId;
            }

            id = R.id.iv_headimg;
            // The implicit cast to CircleImageView happens in this assignment. If the layout used
            // another image class under this id, this line would throw instead of the null check
            // below.
            CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadimg == null) {
                break missingId;
            }

            id = R.id.iv_merchant_vip;
            ImageView ivMerchantVip = ViewBindings.findChildViewById(rootView, id);
            if (ivMerchantVip == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ivVipOpen;
            ImageView ivVipOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivVipOpen == null) {
                break missingId;
            }

            id = R.id.layout_active;
            LinearLayout layoutActive = ViewBindings.findChildViewById(rootView, id);
            if (layoutActive == null) {
                break missingId;
            }

            id = R.id.layout_daifa;
            LinearLayout layoutDaifa = ViewBindings.findChildViewById(rootView, id);
            if (layoutDaifa == null) {
                break missingId;
            }

            id = R.id.layout_follow;
            LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollow == null) {
                break missingId;
            }

            id = R.id.layoutMarketPersonnel;
            LinearLayout layoutMarketPersonnel = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarketPersonnel == null) {
                break missingId;
            }

            id = R.id.layoutNewbie;
            ConstraintLayout layoutNewbie = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewbie == null) {
                break missingId;
            }

            id = R.id.layout_publish_product;
            LinearLayout layoutPublishProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutPublishProduct == null) {
                break missingId;
            }

            id = R.id.layoutSupplierFee;
            ConstraintLayout layoutSupplierFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutSupplierFee == null) {
                break missingId;
            }

            id = R.id.layoutSupplierGradeFee;
            ConstraintLayout layoutSupplierGradeFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutSupplierGradeFee == null) {
                break missingId;
            }

            id = R.id.layoutSupplierStarFee;
            ConstraintLayout layoutSupplierStarFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutSupplierStarFee == null) {
                break missingId;
            }

            id = R.id.layoutVip;
            ConstraintLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.manageLayout;
            LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
            if (manageLayout == null) {
                break missingId;
            }

            id = R.id.noIdentityLayout;
            LinearLayout noIdentityLayout = ViewBindings.findChildViewById(rootView, id);
            if (noIdentityLayout == null) {
                break missingId;
            }

            id = R.id.rvMarketPersonnel;
            // Only the RecyclerView itself is found here. bind sets no adapter or layout manager,
            // so a caller has to do that before the list can show anything.
            RecyclerView rvMarketPersonnel = ViewBindings.findChildViewById(rootView, id);
            if (rvMarketPersonnel == null) {
                break missingId;
            }

            id = R.id.serviceFeeLayout;
            LinearLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeLayout == null) {
                break missingId;
            }

            id = R.id.tGradeStoreFee;
            TextView tGradeStoreFee = ViewBindings.findChildViewById(rootView, id);
            if (tGradeStoreFee == null) {
                break missingId;
            }

            id = R.id.tGradeStoreValidTime;
            TextView tGradeStoreValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tGradeStoreValidTime == null) {
                break missingId;
            }

            id = R.id.tStarStoreFee;
            TextView tStarStoreFee = ViewBindings.findChildViewById(rootView, id);
            if (tStarStoreFee == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tg_list;
            // As with the other custom type, the layout must declare TagCloudView or a subclass
            // under tg_list for this assignment to succeed.
            TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
            if (tgList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The assignment casts to the appcompat Toolbar imported at the top of the file.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_active_num;
            TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveNum == null) {
                break missingId;
            }

            id = R.id.tv_auth_phone;
            TextView tvAuthPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthPhone == null) {
                break missingId;
            }

            id = R.id.tv_daifa_num;
            TextView tvDaifaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDaifaNum == null) {
                break missingId;
            }

            id = R.id.tv_follow_num;
            TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowNum == null) {
                break missingId;
            }

            id = R.id.tvGradeStore;
            TextView tvGradeStore = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeStore == null) {
                break missingId;
            }

            id = R.id.tvIdentityTitle;
            TextView tvIdentityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityTitle == null) {
                break missingId;
            }

            id = R.id.tv_merchant_name;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tv_publish_product_num;
            TextView tvPublishProductNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishProductNum == null) {
                break missingId;
            }

            id = R.id.tvServiceFee;
            TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceFee == null) {
                break missingId;
            }

            id = R.id.tvServiceFeeStatus;
            TextView tvServiceFeeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceFeeStatus == null) {
                break missingId;
            }

            id = R.id.tvStarStore;
            TextView tvStarStore = ViewBindings.findChildViewById(rootView, id);
            if (tvStarStore == null) {
                break missingId;
            }

            id = R.id.tvStarStoreValidTime;
            TextView tvStarStoreValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStarStoreValidTime == null) {
                break missingId;
            }

            id = R.id.tvUploaIdentityTitle;
            // The local and field use a different spelling from the resource id, so searching for
            // either name alone will not find the other.
            TextView tvUploadIdentityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadIdentityTitle == null) {
                break missingId;
            }

            id = R.id.tvVipValidTime;
            TextView tvVipValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipValidTime == null) {
                break missingId;
            }

            id = R.id.uploadProfileLayout;
            // This is the last lookup in the order. Reaching the return below means every required
            // view was found.
            ConstraintLayout uploadProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadProfileLayout == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null. The cast of
            // rootView means the layout's top element must be a ConstraintLayout. If it is not, a
            // ClassCastException occurs here even though every child was found. The arguments
            // follow the constructor's parameter order one for one.
            return new FragmentPersonalCenterCjBinding((ConstraintLayout) rootView, adContainerLayout,
                    btnActiveManage, btnCopyFreeQQ, btnCopyPhone, btnCoupon, btnFollow, btnHome,
                    btnHywManage, btnMessage, btnMyProfile, btnOrderAdv, btnProduct, btnRestManage,
                    btnServer, btnSetting, btnSettingAdv, btnSourceManage, btnUploadProfile,
                    functionLayout, headerBlack, ivHeadimg, ivMerchantVip, ivVip, ivVipOpen,
                    layoutActive, layoutDaifa, layoutFollow, layoutMarketPersonnel, layoutNewbie,
                    layoutPublishProduct, layoutSupplierFee, layoutSupplierGradeFee,
                    layoutSupplierStarFee, layoutVip, llProfile, manageLayout, noIdentityLayout,
                    rvMarketPersonnel, serviceFeeLayout, tGradeStoreFee, tGradeStoreValidTime,
                    tStarStoreFee, textView5, tgList, toolbar, tvActiveNum, tvAuthPhone,
                    tvDaifaNum, tvFollowNum, tvGradeStore, tvIdentityTitle, tvMerchantName,
                    tvPublishProductNum, tvServiceFee, tvServiceFeeStatus, tvStarStore,
                    tvStarStoreValidTime, tvUploadIdentityTitle, tvVipValidTime, uploadProfileLayout);
        }
        // Runs only after a break, so id is the first id in lookup order that was not found.
        // getResourceName gives a name in package:type/entry form. For example, a tree lacking
        // tv_auth_phone fails after tv_active_num succeeds, and the name ends in id/tv_auth_phone.
        // If the id is not a resource known to rootView's Resources, this call throws
        // NotFoundException itself.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces the missing view as a NullPointerException whose message names the id. Callers
        // cannot tell it apart by type from other null errors; only the message text differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
