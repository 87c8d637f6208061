/*
 * Binds the views of the product detail screen's layout to typed final fields, so callers reach
 * each widget directly instead of searching by id each time. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up 88 required children in a fixed order, and the first lookup that
 * comes back empty aborts the whole binding with an exception naming that view's resource. Only
 * when every lookup succeeds does bind call the private constructor, which stores each view once.
 * The root view is held twice, privately for getRoot and publicly as layoutRoot.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.MyStandardVideoPlayer;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.flowview.TagFlowView;
import com.qualedex.component.widget.observable.ObservableScrollView;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

/**
 * Implements the ViewBinding contract, so code that only knows the interface can still reach the
 * top view through getRoot. The constructor is private, so every instance comes from bind, and
 * every field is final and assigned exactly once. A binding therefore cannot hold a null or a
 * missing view. It keeps references to the views only and does no work of its own after
 * construction.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
    /**
     * Holds the inflated layout's top view and is returned by getRoot. It is the very same object
     * as layoutRoot, because bind passes one cast of rootView into both constructor slots.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * This is the first id bind checks. If rootView has no children, or is not a ViewGroup at all,
     * this lookup fails first and the exception names this view.
     */
    @NonNull
    public final TextView btnError;

    /**
     * Each public view field has exactly the static type that bind assigns its lookup to. The
     * matching view in the layout must be that class or a subclass of it, otherwise bind fails
     * with a cast error instead of the missing-view exception.
     */
    @NonNull
    public final TextView btnMerchantStore;

    @NonNull
    public final TextView btnNavAddress;

    @NonNull
    public final TextView btnPbContact;

    /**
     * Typed as Button while btnPbContact above is a TextView. The two ids are distinct views, and
     * callers needing Button-specific members must use this field.
     */
    @NonNull
    public final Button btnPbContact2;

    @NonNull
    public final Button btnPbDaifa;

    @NonNull
    public final TextView btnPbFollow;

    @NonNull
    public final Button btnPbPublish;

    @NonNull
    public final TextView btnPbServer;

    @NonNull
    public final TextView btnPbShare;

    @NonNull
    public final TextView btnPbShop;

    /**
     * A Button, unlike btnPbShop which is a TextView. Any swap between the two in the layout makes
     * bind fail on a cast.
     */
    @NonNull
    public final Button btnPbShop2;

    @NonNull
    public final TextView btnProductDownloadLogMore;

    @NonNull
    public final TextView btnProductImageMore;

    @NonNull
    public final TextView btnProductParamMore;

    @NonNull
    public final TextView btnSwitch;

    @NonNull
    public final TextView btnSwitchImg;

    @NonNull
    public final TextView btnSwitchStock;

    @NonNull
    public final Button btnXyapp;

    @NonNull
    public final ImageView ivDelist;

    @NonNull
    public final ImageView ivMerchantLevel;

    /**
     * Uses a project widget class rather than a plain ImageView. The layout must declare that
     * class, or a subclass of it, for this id.
     */
    @NonNull
    public final CircleImageView ivMerchantLogo;

    @NonNull
    public final ImageView ivNoneTips;

    @NonNull
    public final LinearLayout layoutBottombar;

    @NonNull
    public final LinearLayout layoutCarTips;

    @NonNull
    public final LinearLayout layoutIntroduce;

    @NonNull
    public final ConstraintLayout layoutMedia;

    @NonNull
    public final ConstraintLayout layoutProductDownloadLog;

    @NonNull
    public final ConstraintLayout layoutProductEnd;

    @NonNull
    public final ConstraintLayout layoutProductImages;

    @NonNull
    public final ConstraintLayout layoutProductParam;

    @NonNull
    public final ConstraintLayout layoutProductStart;

    /**
     * A project layout class, bound like any other view. The binding keeps only the reference and
     * does not change its state.
     */
    @NonNull
    public final StatusLayout layoutStatus;

    @NonNull
    public final FrameLayout layoutToolbar;

    /**
     * Typed as a plain View, so the layout may use any view class for this id and the lookup can
     * never fail on type, only on absence.
     */
    @NonNull
    public final View layoutToolbarBg;

    @NonNull
    public final LinearLayout layoutXyMarks;

    @NonNull
    public final LinearLayout llCleanPrice;

    @NonNull
    public final ConstraintLayout llPrice;

    @NonNull
    public final LinearLayout llProductName;

    @NonNull
    public final ConstraintLayout llProfile;

    @NonNull
    public final LinearLayout llSwitch;

    /**
     * A scroll container from the project's widget package. Only its reference is kept here, and
     * scroll handling is left to the caller.
     */
    @NonNull
    public final ObservableScrollView observableScrollView;

    @NonNull
    public final RecyclerView recyclerViewCleanMoneySn;

    /**
     * Not found by id. bind sets it to the cast rootView itself, so it always equals getRoot(),
     * and callers may use either one.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView rvProductDownloadLog;

    @NonNull
    public final RecyclerView rvProductImage;

    @NonNull
    public final RecyclerView rvProductParam;

    @NonNull
    public final LinearLayout tabContainerLayout;

    /**
     * A TabLayout from the Material components library. Tabs are not created here; the caller has
     * to populate it.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * tgColor, tgMerchant and tgSize use TagCloudView, while tgProduct and tgSupport use
     * TagFlowView. Each id in the layout must carry the class its field names.
     */
    @NonNull
    public final TagCloudView tgColor;

    @NonNull
    public final TagCloudView tgMerchant;

    @NonNull
    public final TagFlowView tgProduct;

    @NonNull
    public final TagCloudView tgSize;

    @NonNull
    public final TagFlowView tgSupport;

    /**
     * Two separate Toolbar fields exist: this one and toolbarDark. Both must be present in the
     * layout for bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarCenterTitle;

    @NonNull
    public final Toolbar toolbarDark;

    @NonNull
    public final TextView tvCleanMoneyZn;

    @NonNull
    public final TextView tvCleanTag;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDelistTime;

    @NonNull
    public final TextView tvImageIndex;

    @NonNull
    public final TextView tvIntroduce1;

    @NonNull
    public final TextView tvIntroduce2;

    @NonNull
    public final TextView tvIntroduce3;

    @NonNull
    public final TextView tvKunTag;

    @NonNull
    public final TextView tvMerchantAddress;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvMoneySn;

    @NonNull
    public final TextView tvMoneyZn;

    @NonNull
    public final TextView tvMoneyZnTitle;

    @NonNull
    public final TextView tvNewTag;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPbNotPublish;

    @NonNull
    public final TextView tvProductCharacters;

    @NonNull
    public final TextView tvProductDownloadLogTitle;

    @NonNull
    public final TextView tvProductEnd;

    @NonNull
    public final TextView tvProductEndNum;

    @NonNull
    public final TextView tvProductEndRemark;

    @NonNull
    public final TextView tvProductExittime;

    @NonNull
    public final TextView tvProductImageTitle;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductParamTitle;

    @NonNull
    public final TextView tvProductStart;

    @NonNull
    public final TextView tvProductStartRemark;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvUpdateDate;

    /**
     * A pager widget from the project's component package. The caller supplies its content after
     * binding.
     */
    @NonNull
    public final UltraPagerView ultraPagerView;

    /**
     * The last view bind looks up. Its absence is therefore only reported when all 87 earlier
     * lookups have succeeded.
     */
    @NonNull
    public final MyStandardVideoPlayer videoPlayer;

    /**
     * Private, and reached only from bind. The argument order in bind's call must line up with
     * this parameter list. Many neighbouring parameters share the type TextView, so a swap between
     * them would still compile and silently bind the wrong views.
     */
    private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnError,
        @NonNull TextView btnMerchantStore, @NonNull TextView btnNavAddress,
        @NonNull TextView btnPbContact, @NonNull Button btnPbContact2,
        @NonNull Button btnPbDaifa, @NonNull TextView btnPbFollow,
        @NonNull Button btnPbPublish, @NonNull TextView btnPbServer,
        @NonNull TextView btnPbShare, @NonNull TextView btnPbShop,
        @NonNull Button btnPbShop2, @NonNull TextView btnProductDownloadLogMore,
        @NonNull TextView btnProductImageMore, @NonNull TextView btnProductParamMore,
        @NonNull TextView btnSwitch, @NonNull TextView btnSwitchImg,
        @NonNull TextView btnSwitchStock, @NonNull Button btnXyapp, @NonNull ImageView ivDelist,
        @NonNull ImageView ivMerchantLevel, @NonNull CircleImageView ivMerchantLogo,
        @NonNull ImageView ivNoneTips, @NonNull LinearLayout layoutBottombar,
        @NonNull LinearLayout layoutCarTips, @NonNull LinearLayout layoutIntroduce,
        @NonNull ConstraintLayout layoutMedia,
        @NonNull ConstraintLayout layoutProductDownloadLog,
        @NonNull ConstraintLayout layoutProductEnd,
        @NonNull ConstraintLayout layoutProductImages,
        @NonNull ConstraintLayout layoutProductParam,
        @NonNull ConstraintLayout layoutProductStart, @NonNull StatusLayout layoutStatus,
        @NonNull FrameLayout layoutToolbar, @NonNull View layoutToolbarBg,
        @NonNull LinearLayout layoutXyMarks, @NonNull LinearLayout llCleanPrice,
        @NonNull ConstraintLayout llPrice, @NonNull LinearLayout llProductName,
        @NonNull ConstraintLayout llProfile, @NonNull LinearLayout llSwitch,
        @NonNull ObservableScrollView observableScrollView,
        @NonNull RecyclerView recyclerViewCleanMoneySn, @NonNull ConstraintLayout layoutRoot,
        @NonNull RecyclerView rvProductDownloadLog, @NonNull RecyclerView rvProductImage,
        @NonNull RecyclerView rvProductParam, @NonNull LinearLayout tabContainerLayout,
        @NonNull TabLayout tabLayout, @NonNull TagCloudView tgColor,
        @NonNull TagCloudView tgMerchant, @NonNull TagFlowView tgProduct,
        @NonNull TagCloudView tgSize, @NonNull TagFlowView tgSupport, @NonNull Toolbar toolbar,
        @NonNull TextView toolbarCenterTitle, @NonNull Toolbar toolbarDark,
        @NonNull TextView tvCleanMoneyZn, @NonNull TextView tvCleanTag, @NonNull TextView tvDate,
        @NonNull TextView tvDelistTime, @NonNull TextView tvImageIndex,
        @NonNull TextView tvIntroduce1, @NonNull TextView tvIntroduce2,
        @NonNull TextView tvIntroduce3, @NonNull TextView tvKunTag,
        @NonNull TextView tvMerchantAddress, @NonNull TextView tvMerchantName,
        @NonNull TextView tvMoneySn, @NonNull TextView tvMoneyZn,
        @NonNull TextView tvMoneyZnTitle, @NonNull TextView tvNewTag,
        @NonNull TextView tvOriginalPrice, @NonNull TextView tvPbNotPublish,
        @NonNull TextView tvProductCharacters,
        @NonNull TextView tvProductDownloadLogTitle, @NonNull TextView tvProductEnd,
        @NonNull TextView tvProductEndNum, @NonNull TextView tvProductEndRemark,
        @NonNull TextView tvProductExittime, @NonNull TextView tvProductImageTitle,
        @NonNull TextView tvProductName, @NonNull TextView tvProductParamTitle,
        @NonNull TextView tvProductStart, @NonNull TextView tvProductStartRemark,
        @NonNull TextView tvSize, @NonNull TextView tvUpdateDate,
        @NonNull UltraPagerView ultraPagerView, @NonNull MyStandardVideoPlayer videoPlayer) {
        // rootView is stored here, and the same reference comes in again as the layoutRoot
        // argument assigned further down.
        this.root = rootView;
        this.btnError = btnError;
        this.btnMerchantStore = btnMerchantStore;
        this.btnNavAddress = btnNavAddress;
        this.btnPbContact = btnPbContact;
        this.btnPbContact2 = btnPbContact2;
        this.btnPbDaifa = btnPbDaifa;
        this.btnPbFollow = btnPbFollow;
        this.btnPbPublish = btnPbPublish;
        this.btnPbServer = btnPbServer;
        this.btnPbShare = btnPbShare;
        this.btnPbShop = btnPbShop;
        this.btnPbShop2 = btnPbShop2;
        this.btnProductDownloadLogMore = btnProductDownloadLogMore;
        this.btnProductImageMore = btnProductImageMore;
        this.btnProductParamMore = btnProductParamMore;
        this.btnSwitch = btnSwitch;
        this.btnSwitchImg = btnSwitchImg;
        this.btnSwitchStock = btnSwitchStock;
        this.btnXyapp = btnXyapp;
        this.ivDelist = ivDelist;
        this.ivMerchantLevel = ivMerchantLevel;
        this.ivMerchantLogo = ivMerchantLogo;
        this.ivNoneTips = ivNoneTips;
        this.layoutBottombar = layoutBottombar;
        this.layoutCarTips = layoutCarTips;
        this.layoutIntroduce = layoutIntroduce;
        this.layoutMedia = layoutMedia;
        this.layoutProductDownloadLog = layoutProductDownloadLog;
        this.layoutProductEnd = layoutProductEnd;
        this.layoutProductImages = layoutProductImages;
        this.layoutProductParam = layoutProductParam;
        this.layoutProductStart = layoutProductStart;
        this.layoutStatus = layoutStatus;
        this.layoutToolbar = layoutToolbar;
        this.layoutToolbarBg = layoutToolbarBg;
        this.layoutXyMarks = layoutXyMarks;
        this.llCleanPrice = llCleanPrice;
        this.llPrice = llPrice;
        this.llProductName = llProductName;
        this.llProfile = llProfile;
        this.llSwitch = llSwitch;
        this.observableScrollView = observableScrollView;
        this.recyclerViewCleanMoneySn = recyclerViewCleanMoneySn;
        // Receives the same ConstraintLayout object as root, since bind passes its rootView cast
        // for both parameters.
        this.layoutRoot = layoutRoot;
        this.rvProductDownloadLog = rvProductDownloadLog;
        this.rvProductImage = rvProductImage;
        this.rvProductParam = rvProductParam;
        this.tabContainerLayout = tabContainerLayout;
        this.tabLayout = tabLayout;
        this.tgColor = tgColor;
        this.tgMerchant = tgMerchant;
        this.tgProduct = tgProduct;
        this.tgSize = tgSize;
        this.tgSupport = tgSupport;
        this.toolbar = toolbar;
        this.toolbarCenterTitle = toolbarCenterTitle;
        this.toolbarDark = toolbarDark;
        this.tvCleanMoneyZn = tvCleanMoneyZn;
        this.tvCleanTag = tvCleanTag;
        this.tvDate = tvDate;
        this.tvDelistTime = tvDelistTime;
        this.tvImageIndex = tvImageIndex;
        this.tvIntroduce1 = tvIntroduce1;
        this.tvIntroduce2 = tvIntroduce2;
        this.tvIntroduce3 = tvIntroduce3;
        this.tvKunTag = tvKunTag;
        this.tvMerchantAddress = tvMerchantAddress;
        this.tvMerchantName = tvMerchantName;
        this.tvMoneySn = tvMoneySn;
        this.tvMoneyZn = tvMoneyZn;
        this.tvMoneyZnTitle = tvMoneyZnTitle;
        this.tvNewTag = tvNewTag;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPbNotPublish = tvPbNotPublish;
        this.tvProductCharacters = tvProductCharacters;
        this.tvProductDownloadLogTitle = tvProductDownloadLogTitle;
        this.tvProductEnd = tvProductEnd;
        this.tvProductEndNum = tvProductEndNum;
        this.tvProductEndRemark = tvProductEndRemark;
        this.tvProductExittime = tvProductExittime;
        this.tvProductImageTitle = tvProductImageTitle;
        this.tvProductName = tvProductName;
        this.tvProductParamTitle = tvProductParamTitle;
        this.tvProductStart = tvProductStart;
        this.tvProductStartRemark = tvProductStartRemark;
        this.tvSize = tvSize;
        this.tvUpdateDate = tvUpdateDate;
        this.ultraPagerView = ultraPagerView;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers can use
     * constraint-specific members without casting. The value is fixed at construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, which is the usual path for setting an activity's content view.
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView. When it is false, parent is only handed to the inflater, which may use it to build
     * the root's layout params, and may be null.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for the inflater's attach flag makes it return the layout's own top view
        // rather than the parent. bind needs exactly that view to find the children and cast it to
        // ConstraintLayout, which is why attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        // Attaching after inflation keeps the result the same as the inflater's own attach mode,
        // while still handing bind the layout root instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout missing any required id fails right after
        // inflation. With attachToParent true, the root has already been added to parent when that
        // exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any already inflated view, including one inflated elsewhere. rootView must be a
     * ConstraintLayout whose subtree contains all 88 ids, and either condition failing throws. It
     * performs lookups only and never changes the views it finds.
     */
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // Java's labelled block makes every break jump past the closing brace to the error code.
        // The success path returns from inside the block, so the code after the block runs only
        // when some lookup found nothing.
        missingId: {
            // id is written before each lookup, so when a break fires, id still holds the resource
            // id of the view that was just missing.
            id = R.id.btnError;
            // ViewBindings.findChildViewById searches the subtree of each direct child of
            // rootView, never rootView itself, and returns null when rootView is not a ViewGroup.
            // The generic result takes the variable's type, so a view of the wrong class throws a
            // ClassCastException here instead of returning null.
            TextView btnError = ViewBindings.findChildViewById(rootView, id);
            // A null result ends binding at once, and none of the later ids are checked. If
            // btnError and tv_size were both absent, only btnError would be reported.
            if (btnError == null) {
                break missingId;
            }

            // The lookups run in the same order as the field declarations. That order decides
            // which missing id is named when several are absent.
            id = R.id.btn_merchant_store;
            TextView btnMerchantStore = ViewBindings.findChildViewById(rootView, id);
            if (btnMerchantStore == null) {
                break missingId;
            }

            id = R.id.btnNavAddress;
            TextView btnNavAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnNavAddress == null) {
                break missingId;
            }

            id = R.id.btn_pb_contact;
            TextView btnPbContact = ViewBindings.findChildViewById(rootView, id);
            if (btnPbContact == null) {
                break missingId;
            }

            id = R.id.btn_pb_contact2;
            // Assigning to a Button variable inserts a runtime cast. If this id belongs to a plain
            // TextView in the layout, the failure is a ClassCastException, not the missing-view
            // exception built after the block.
            Button btnPbContact2 = ViewBindings.findChildViewById(rootView, id);
            if (btnPbContact2 == null) {
                break missingId;
            }

            id = R.id.btn_pb_daifa;
            Button btnPbDaifa = ViewBindings.findChildViewById(rootView, id);
            if (btnPbDaifa == null) {
                break missingId;
            }

            id = R.id.btn_pb_follow;
            TextView btnPbFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnPbFollow == null) {
                break missingId;
            }

            id = R.id.btn_pb_publish;
            Button btnPbPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPbPublish == null) {
                break missingId;
            }

            id = R.id.btn_pb_server;
            TextView btnPbServer = ViewBindings.findChildViewById(rootView, id);
            if (btnPbServer == null) {
                break missingId;
            }

            id = R.id.btn_pb_share;
            TextView btnPbShare = ViewBindings.findChildViewById(rootView, id);
            if (btnPbShare == null) {
                break missingId;
            }

            id = R.id.btn_pb_shop;
            TextView btnPbShop = ViewBindings.findChildViewById(rootView, id);
            if (btnPbShop == null) {
                break missingId;
            }

            id = R.id.btn_pb_shop2;
            Button btnPbShop2 = ViewBindings.findChildViewById(rootView, id);
            if (btnPbShop2 == null) {
                break missingId;
            }

            id = R.id.btnProductDownloadLogMore;
            TextView btnProductDownloadLogMore = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDownloadLogMore == null) {
                break missingId;
            }

            id = R.id.btnProductImageMore;
            TextView btnProductImageMore = ViewBindings.findChildViewById(rootView, id);
            if (btnProductImageMore == null) {
                break missingId;
            }

            id = R.id.btnProductParamMore;
            TextView btnProductParamMore = ViewBindings.findChildViewById(rootView, id);
            if (btnProductParamMore == null) {
                break missingId;
            }

            id = R.id.btn_switch;
            TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.btn_switch_img;
            TextView btnSwitchImg = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchImg == null) {
                break missingId;
            }

            id = R.id.btn_switch_stock;
            TextView btnSwitchStock = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchStock == null) {
                break missingId;
            }

            id = R.id.btn_xyapp;
            Button btnXyapp = ViewBindings.findChildViewById(rootView, id);
            if (btnXyapp == null) {
                break missingId;
            }

            id = R.id.iv_delist;
            ImageView ivDelist = ViewBindings.findChildViewById(rootView, id);
            if (ivDelist == null) {
                break missingId;
            }

            id = R.id.iv_merchant_level;
            ImageView ivMerchantLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivMerchantLevel == null) {
                break missingId;
            }

            id = R.id.ivMerchantLogo;
            CircleImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMerchantLogo == null) {
                break missingId;
            }

            id = R.id.iv_none_tips;
            ImageView ivNoneTips = ViewBindings.findChildViewById(rootView, id);
            if (ivNoneTips == null) {
                break missingId;
            }

            // Container views such as this one are looked up separately from the views inside
            // them. Finding the container does not cover its children, and each child id is
            // checked on its own.
            id = R.id.layout_bottombar;
            LinearLayout layoutBottombar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottombar == null) {
                break missingId;
            }

            id = R.id.layoutCarTips;
            LinearLayout layoutCarTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutCarTips == null) {
                break missingId;
            }

            id = R.id.layout_introduce;
            LinearLayout layoutIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntroduce == null) {
                break missingId;
            }

            id = R.id.layoutMedia;
            ConstraintLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
            if (layoutMedia == null) {
                break missingId;
            }

            id = R.id.layoutProductDownloadLog;
            ConstraintLayout layoutProductDownloadLog = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductDownloadLog == null) {
                break missingId;
            }

            id = R.id.layoutProductEnd;
            ConstraintLayout layoutProductEnd = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductEnd == null) {
                break missingId;
            }

            id = R.id.layoutProductImages;
            ConstraintLayout layoutProductImages = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductImages == null) {
                break missingId;
            }

            id = R.id.layoutProductParam;
            ConstraintLayout layoutProductParam = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductParam == null) {
                break missingId;
            }

            id = R.id.layoutProductStart;
            ConstraintLayout layoutProductStart = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductStart == null) {
                break missingId;
            }

            id = R.id.layout_status;
            StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            FrameLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.layout_toolbar_bg;
            // The variable is a plain View, so this lookup can only fail by absence, never by
            // type.
            View layoutToolbarBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbarBg == null) {
                break missingId;
            }

            id = R.id.layout_xy_marks;
            LinearLayout layoutXyMarks = ViewBindings.findChildViewById(rootView, id);
            if (layoutXyMarks == null) {
                break missingId;
            }

            id = R.id.ll_clean_price;
            LinearLayout llCleanPrice = ViewBindings.findChildViewById(rootView, id);
            if (llCleanPrice == null) {
                break missingId;
            }

            id = R.id.ll_price;
            ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_product_name;
            LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
            if (llProductName == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.observableScrollView;
            ObservableScrollView observableScrollView = ViewBindings.findChildViewById(rootView, id);
            if (observableScrollView == null) {
                break missingId;
            }

            // This is the 43rd lookup; after it the code turns to the root itself before
            // continuing with the remaining ids.
            id = R.id.recyclerViewCleanMoneySn;
            RecyclerView recyclerViewCleanMoneySn = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCleanMoneySn == null) {
                break missingId;
            }

            // layoutRoot is taken from rootView itself, not searched for, because
            // findChildViewById never matches the view it starts from. A rootView that is not a
            // ConstraintLayout throws a ClassCastException here, only after the first 43 lookups
            // have passed.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            // Lookups resume after the root cast. The remaining 45 ids follow the same find, check
            // and break pattern.
            id = R.id.rvProductDownloadLog;
            RecyclerView rvProductDownloadLog = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDownloadLog == null) {
                break missingId;
            }

            id = R.id.rvProductImage;
            RecyclerView rvProductImage = ViewBindings.findChildViewById(rootView, id);
            if (rvProductImage == null) {
                break missingId;
            }

            id = R.id.rvProductParam;
            RecyclerView rvProductParam = ViewBindings.findChildViewById(rootView, id);
            if (rvProductParam == null) {
                break missingId;
            }

            id = R.id.tabContainerLayout;
            LinearLayout tabContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabContainerLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tg_color;
            TagCloudView tgColor = ViewBindings.findChildViewById(rootView, id);
            if (tgColor == null) {
                break missingId;
            }

            id = R.id.tgMerchant;
            TagCloudView tgMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tgMerchant == null) {
                break missingId;
            }

            id = R.id.tg_product;
            TagFlowView tgProduct = ViewBindings.findChildViewById(rootView, id);
            if (tgProduct == null) {
                break missingId;
            }

            id = R.id.tg_size;
            TagCloudView tgSize = ViewBindings.findChildViewById(rootView, id);
            if (tgSize == null) {
                break missingId;
            }

            id = R.id.tg_support;
            TagFlowView tgSupport = ViewBindings.findChildViewById(rootView, id);
            if (tgSupport == null) {
                break missingId;
            }

            // toolbar and toolbarDark, below, are separate ids and are checked independently;
            // either one missing aborts the bind.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_center_title;
            TextView toolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCenterTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_dark;
            Toolbar toolbarDark = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDark == null) {
                break missingId;
            }

            id = R.id.tv_clean_money_zn;
            TextView tvCleanMoneyZn = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanMoneyZn == null) {
                break missingId;
            }

            id = R.id.tv_clean_tag;
            TextView tvCleanTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanTag == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_delist_time;
            TextView tvDelistTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDelistTime == null) {
                break missingId;
            }

            // Camel-case and snake-case ids are mixed in this layout. Each lookup uses the exact
            // resource name the layout declares, and renaming an id in the layout means renaming
            // it here.
            id = R.id.tvImageIndex;
            TextView tvImageIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvImageIndex == null) {
                break missingId;
            }

            id = R.id.tv_introduce1;
            TextView tvIntroduce1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce1 == null) {
                break missingId;
            }

            id = R.id.tv_introduce2;
            TextView tvIntroduce2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce2 == null) {
                break missingId;
            }

            id = R.id.tv_introduce3;
            TextView tvIntroduce3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce3 == null) {
                break missingId;
            }

            id = R.id.tvKunTag;
            TextView tvKunTag = ViewBindings.findChildViewById(rootView, id);
            if (tvKunTag == null) {
                break missingId;
            }

            id = R.id.tv_merchant_address;
            TextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantAddress == null) {
                break missingId;
            }

            id = R.id.tv_merchant_name;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tv_money_sn;
            TextView tvMoneySn = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySn == null) {
                break missingId;
            }

            id = R.id.tv_money_zn;
            TextView tvMoneyZn = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyZn == null) {
                break missingId;
            }

            id = R.id.tv_money_zn_title;
            TextView tvMoneyZnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyZnTitle == null) {
                break missingId;
            }

            id = R.id.tvNewTag;
            TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTag == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_pb_not_publish;
            TextView tvPbNotPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPbNotPublish == null) {
                break missingId;
            }

            id = R.id.tv_product_characters;
            TextView tvProductCharacters = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCharacters == null) {
                break missingId;
            }

            id = R.id.tvProductDownloadLogTitle;
            TextView tvProductDownloadLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDownloadLogTitle == null) {
                break missingId;
            }

            id = R.id.tv_product_end;
            TextView tvProductEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvProductEnd == null) {
                break missingId;
            }

            id = R.id.tv_product_end_num;
            TextView tvProductEndNum = ViewBindings.findChildViewById(rootView, id);
            if (tvProductEndNum == null) {
                break missingId;
            }

            id = R.id.tv_product_end_remark;
            TextView tvProductEndRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvProductEndRemark == null) {
                break missingId;
            }

            id = R.id.tv_product_exittime;
            TextView tvProductExittime = ViewBindings.findChildViewById(rootView, id);
            if (tvProductExittime == null) {
                break missingId;
            }

            id = R.id.tvProductImageTitle;
            TextView tvProductImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductImageTitle == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductParamTitle;
            TextView tvProductParamTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductParamTitle == null) {
                break missingId;
            }

            id = R.id.tv_product_start;
            TextView tvProductStart = ViewBindings.findChildViewById(rootView, id);
            if (tvProductStart == null) {
                break missingId;
            }

            id = R.id.tv_product_start_remark;
            TextView tvProductStartRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvProductStartRemark == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_update_date;
            TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateDate == null) {
                break missingId;
            }

            id = R.id.ultraPagerView;
            UltraPagerView ultraPagerView = ViewBindings.findChildViewById(rootView, id);
            if (ultraPagerView == null) {
                break missingId;
            }

            // The final lookup. If it passes, all 88 required children exist with their expected
            // types.
            id = R.id.videoPlayer;
            MyStandardVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // rootView is cast again here for the private root field. The cast cannot fail at this
            // point, because the same cast already succeeded when layoutRoot was set. The argument
            // list must stay in the constructor's parameter order.
            return new ActivityProductDetailBinding((ConstraintLayout) rootView, btnError,
                btnMerchantStore, btnNavAddress, btnPbContact, btnPbContact2, btnPbDaifa,
                btnPbFollow, btnPbPublish, btnPbServer, btnPbShare, btnPbShop, btnPbShop2,
                btnProductDownloadLogMore, btnProductImageMore, btnProductParamMore, btnSwitch,
                btnSwitchImg, btnSwitchStock, btnXyapp, ivDelist, ivMerchantLevel, ivMerchantLogo,
                ivNoneTips, layoutBottombar, layoutCarTips, layoutIntroduce, layoutMedia,
                layoutProductDownloadLog, layoutProductEnd, layoutProductImages, layoutProductParam,
                layoutProductStart, layoutStatus, layoutToolbar, layoutToolbarBg, layoutXyMarks,
                llCleanPrice, llPrice, llProductName, llProfile, llSwitch, observableScrollView,
                recyclerViewCleanMoneySn, layoutRoot, rvProductDownloadLog, rvProductImage,
                rvProductParam, tabContainerLayout, tabLayout, tgColor, tgMerchant, tgProduct,
                tgSize, tgSupport, toolbar, toolbarCenterTitle, toolbarDark, tvCleanMoneyZn,
                tvCleanTag, tvDate, tvDelistTime, tvImageIndex, tvIntroduce1, tvIntroduce2,
                tvIntroduce3, tvKunTag, tvMerchantAddress, tvMerchantName, tvMoneySn, tvMoneyZn,
                tvMoneyZnTitle, tvNewTag, tvOriginalPrice, tvPbNotPublish, tvProductCharacters,
                tvProductDownloadLogTitle, tvProductEnd, tvProductEndNum, tvProductEndRemark,
                tvProductExittime, tvProductImageTitle, tvProductName, tvProductParamTitle,
                tvProductStart, tvProductStartRemark, tvSize, tvUpdateDate, ultraPagerView,
                videoPlayer);
        }
        // Reached only through a break, so id is the resource id of the first missing view.
        // getResourceName turns it into the form package:type/entry, for example a package prefix
        // followed by id/tv_size, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so a failed bind never
        // yields a partly filled binding. For a missing tv_size the message reads "Missing
        // required view with ID: " followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
