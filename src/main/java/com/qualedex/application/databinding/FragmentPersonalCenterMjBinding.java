/*
 * Wraps the fragment_personal_center_mj layout, a ConstraintLayout root holding an app bar with a
 * collapsing toolbar, three lists, a progress bar, a frame container and several text counters,
 * and keeps typed references to its 29 named child views. inflate builds the tree and delegates to
 * bind, and bind can also wrap a tree built elsewhere. bind looks the children up in declaration
 * order and constructs the binding only after every one is found, so fields are never null. A
 * missing child ends in a NullPointerException naming the first absent id, and a child of the
 * wrong class ends in ClassCastException.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.component.widget.CircleImageView;

public final class FragmentPersonalCenterMjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout bound from R.id.adContainerLayout; bind requires it to exist like every other
   * field.
   */
  @NonNull
  public final FrameLayout adContainerLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * btn_daifa, btn_myprofile and btn_publish are bound as plain TextView, so the layout's views
   * under those ids must be TextView or a subclass.
   */
  @NonNull
  public final TextView btnDaifa;

  @NonNull
  public final TextView btnMyprofile;

  @NonNull
  public final TextView btnPublish;

  /**
   * btnServer, btnSetting and btn_vpi_gone are ImageViews; ids mix camel and snake case, so check
   * the R.id names, not field names, when editing the layout.
   */
  @NonNull
  public final ImageView btnServer;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnVpiGone;

  /**
   * Typed as plain View, so any view class under R.id.headerBlack is accepted; it is the only
   * child with no class constraint.
   */
  @NonNull
  public final View headerBlack;

  /**
   * CircleImageView from the project's widget package; another class under R.id.iv_headimg fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final ConstraintLayout layoutTips;

  @NonNull
  public final LinearLayout llBand;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llFollowMerchant;

  @NonNull
  public final LinearLayout llFollowProduct;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of three RecyclerViews; bind only finds them and sets no adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewDaifa;

  @NonNull
  public final RecyclerView recyclerViewMoreApp;

  @NonNull
  public final RecyclerView recyclerViewPublish;

  /**
   * This is the AppCompat Toolbar, not the platform one; the layout must use the AppCompat class
   * or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Material CollapsingToolbarLayout bound from R.id.toolbar_layout.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBandNum;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvFollowMerchant;

  @NonNull
  public final TextView tvFollowProduct;

  /**
   * The unread message count beside the service button.
   */
  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Called only from bind once all 29 lookups succeed; many arguments share TextView, ImageView or
   * LinearLayout, so a swapped order would still compile and bind the wrong views.
   */
  private FragmentPersonalCenterMjBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerLayout, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView btnDaifa, @NonNull TextView btnMyprofile, @NonNull TextView btnPublish,
      @NonNull ImageView btnServer, @NonNull ImageView btnSetting, @NonNull ImageView btnVpiGone,
      @NonNull View headerBlack, @NonNull CircleImageView ivHeadimg,
      @NonNull LinearLayout layoutMore, @NonNull ConstraintLayout layoutTips,
      @NonNull LinearLayout llBand, @NonNull LinearLayout llBrowse,
      @NonNull LinearLayout llFollowMerchant, @NonNull LinearLayout llFollowProduct,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDaifa,
      @NonNull RecyclerView recyclerViewMoreApp, @NonNull RecyclerView recyclerViewPublish,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvBandNum, @NonNull TextView tvBrowseNum,
      @NonNull TextView tvFollowMerchant, @NonNull TextView tvFollowProduct,
      @NonNull TextView tvMessageNum, @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.appbarLayout = appbarLayout;
    this.btnDaifa = btnDaifa;
    this.btnMyprofile = btnMyprofile;
    this.btnPublish = btnPublish;
    this.btnServer = btnServer;
    this.btnSetting = btnSetting;
    this.btnVpiGone = btnVpiGone;
    this.headerBlack = headerBlack;
    this.ivHeadimg = ivHeadimg;
    this.layoutMore = layoutMore;
    this.layoutTips = layoutTips;
    this.llBand = llBand;
    this.llBrowse = llBrowse;
    this.llFollowMerchant = llFollowMerchant;
    this.llFollowProduct = llFollowProduct;
    this.progressBar = progressBar;
    this.recyclerViewDaifa = recyclerViewDaifa;
    this.recyclerViewMoreApp = recyclerViewMoreApp;
    this.recyclerViewPublish = recyclerViewPublish;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBandNum = tvBandNum;
    this.tvBrowseNum = tvBrowseNum;
    this.tvFollowMerchant = tvFollowMerchant;
    this.tvFollowProduct = tvFollowProduct;
    this.tvMessageNum = tvMessageNum;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterMjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterMjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout's root, which bind needs; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_personal_center_mj, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null, so when several views are absent only the earliest in this order is
   * reported.
   */
  @NonNull
  public static FragmentPersonalCenterMjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and reaches the error path with id still set; for example, if
    // adContainerLayout through btnPublish are found but R.id.btnServer is not, the message names
    // btnServer's resource.
    missingId: {
      id = R.id.adContainerLayout;
      FrameLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_daifa;
      TextView btnDaifa = ViewBindings.findChildViewById(rootView, id);
      if (btnDaifa == null) {
        break missingId;
      }

      id = R.id.btn_myprofile;
      TextView btnMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyprofile == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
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

      id = R.id.btn_vpi_gone;
      ImageView btnVpiGone = ViewBindings.findChildViewById(rootView, id);
      if (btnVpiGone == null) {
        break missingId;
      }

      id = R.id.headerBlack;
      // Assigned to View, so no cast can fail for this lookup; only a null result stops bind.
      View headerBlack = ViewBindings.findChildViewById(rootView, id);
      if (headerBlack == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_band;
      LinearLayout llBand = ViewBindings.findChildViewById(rootView, id);
      if (llBand == null) {
        break missingId;
      }

      id = R.id.ll_browse;
      LinearLayout llBrowse = ViewBindings.findChildViewById(rootView, id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.ll_follow_merchant;
      LinearLayout llFollowMerchant = ViewBindings.findChildViewById(rootView, id);
      if (llFollowMerchant == null) {
        break missingId;
      }

      id = R.id.ll_follow_product;
      LinearLayout llFollowProduct = ViewBindings.findChildViewById(rootView, id);
      if (llFollowProduct == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDaifa;
      RecyclerView recyclerViewDaifa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaifa == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoreApp;
      RecyclerView recyclerViewMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreApp == null) {
        break missingId;
      }

      id = R.id.recyclerViewPublish;
      RecyclerView recyclerViewPublish = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPublish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A platform Toolbar under this id would throw ClassCastException at this assignment, before
      // the null check runs.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_band_num;
      TextView tvBandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBandNum == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_merchant;
      TextView tvFollowMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMerchant == null) {
        break missingId;
      }

      id = R.id.tv_follow_product;
      TextView tvFollowProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowProduct == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // All lookups returned non-null; the root cast happens last, so a wrong root class surfaces
      // only after the children were found.
      return new FragmentPersonalCenterMjBinding((ConstraintLayout) rootView, adContainerLayout,
          appbarLayout, btnDaifa, btnMyprofile, btnPublish, btnServer, btnSetting, btnVpiGone,
          headerBlack, ivHeadimg, layoutMore, layoutTips, llBand, llBrowse, llFollowMerchant,
          llFollowProduct, progressBar, recyclerViewDaifa, recyclerViewMoreApp, recyclerViewPublish,
          toolbar, toolbarLayout, tvBandNum, tvBrowseNum, tvFollowMerchant, tvFollowProduct,
          tvMessageNum, tvUserName, tvUserType);
    }
    // getResourceName returns package:type/entry, so the message ends in id/ and the entry name,
    // such as id/tv_message_num when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
