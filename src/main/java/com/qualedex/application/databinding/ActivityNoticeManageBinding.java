/*
 * Binds a layout rooted in a ConstraintLayout to sixteen typed fields. These are a toolbar with
 * its centre title, a clean button, and three sections named active, server/service and sys, each
 * with a ConstraintLayout, a logo ImageView and one or more TextViews. inflate builds the tree
 * from R.layout.activity_notice_manage and passes the root to bind. bind resolves every id in a
 * fixed order and constructs the object only if none is missing. A caller therefore gets either
 * every field non-null or an exception naming the first missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class ActivityNoticeManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClean;

  @NonNull
  public final ImageView ivActiveLogo;

  @NonNull
  public final ImageView ivServiceLogo;

  @NonNull
  public final ImageView ivSysLogo;

  @NonNull
  public final ConstraintLayout layoutActive;

  @NonNull
  public final ConstraintLayout layoutServer;

  @NonNull
  public final ConstraintLayout layoutSys;

  /**
   * This is the androidx appcompat Toolbar, so the view with id toolbar in the layout must be that
   * class or a subclass, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenterTitle;

  @NonNull
  public final TextView tvActiveDesc;

  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSysDesc;

  @NonNull
  public final TextView tvSysNum;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Many parameters share a type; eight of them are TextView. Swapping two of them would still
   * compile yet wire the wrong views, so keep this order in step with the call at the end of bind.
   */
  private ActivityNoticeManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClean, @NonNull ImageView ivActiveLogo,
      @NonNull ImageView ivServiceLogo, @NonNull ImageView ivSysLogo,
      @NonNull ConstraintLayout layoutActive, @NonNull ConstraintLayout layoutServer,
      @NonNull ConstraintLayout layoutSys, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenterTitle, @NonNull TextView tvActiveDesc,
      @NonNull TextView tvActiveNum, @NonNull TextView tvActiveTime, @NonNull TextView tvService,
      @NonNull TextView tvSysDesc, @NonNull TextView tvSysNum, @NonNull TextView tvSysTime) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.ivActiveLogo = ivActiveLogo;
    this.ivServiceLogo = ivServiceLogo;
    this.ivSysLogo = ivSysLogo;
    this.layoutActive = layoutActive;
    this.layoutServer = layoutServer;
    this.layoutSys = layoutSys;
    this.toolbar = toolbar;
    this.toolbarCenterTitle = toolbarCenterTitle;
    this.tvActiveDesc = tvActiveDesc;
    this.tvActiveNum = tvActiveNum;
    this.tvActiveTime = tvActiveTime;
    this.tvService = tvService;
    this.tvSysDesc = tvSysDesc;
    this.tvSysNum = tvSysNum;
    this.tvSysTime = tvSysTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns this layout's root instead of the
    // parent, while the parent still supplies layout params. Attachment is then done with addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnClean;
      // findChildViewById searches the views below rootView, and its result type is taken from the
      // assignment. A view with this id but of another class therefore throws ClassCastException
      // here instead of taking the break.
      ImageView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.iv_active_logo;
      ImageView ivActiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveLogo == null) {
        break missingId;
      }

      id = R.id.iv_service_logo;
      ImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      id = R.id.iv_sys_logo;
      ImageView ivSysLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSysLogo == null) {
        break missingId;
      }

      id = R.id.layoutActive;
      ConstraintLayout layoutActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutActive == null) {
        break missingId;
      }

      id = R.id.layoutServer;
      ConstraintLayout layoutServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.layoutSys;
      ConstraintLayout layoutSys = ViewBindings.findChildViewById(rootView, id);
      if (layoutSys == null) {
        break missingId;
      }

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

      id = R.id.tv_active_desc;
      TextView tvActiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDesc == null) {
        break missingId;
      }

      id = R.id.tvActiveNum;
      TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
        break missingId;
      }

      id = R.id.tvActiveTime;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_sys_desc;
      TextView tvSysDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSysDesc == null) {
        break missingId;
      }

      id = R.id.tvSysNum;
      TextView tvSysNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSysNum == null) {
        break missingId;
      }

      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new ActivityNoticeManageBinding((ConstraintLayout) rootView, btnClean, ivActiveLogo,
          ivServiceLogo, ivSysLogo, layoutActive, layoutServer, layoutSys, toolbar,
          toolbarCenterTitle, tvActiveDesc, tvActiveNum, tvActiveTime, tvService, tvSysDesc,
          tvSysNum, tvSysTime);
    }
    // id still holds the first failed lookup. For example, if every lookup through toolbar
    // succeeds but toolbar_center_title is absent, the message ends in id/toolbar_center_title and
    // the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
