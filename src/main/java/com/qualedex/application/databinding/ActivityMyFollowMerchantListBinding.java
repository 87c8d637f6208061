/*
 * Binds the followed-merchant list layout's root LinearLayout and fourteen child views to typed
 * fields. The child views include an EditText with an ImageButton, a MerchantListFilterToolbar, a
 * SmartRefreshLayout, a RecyclerView, a StatusLayout, a CheckBox and a Toolbar. The class offers
 * only bind, so the caller inflates the layout itself and passes its root in. bind searches for
 * each view in a fixed order and returns a binding only when all fourteen are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.MerchantListFilterToolbar;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * all fourteen views present.
 */
public final class ActivityMyFollowMerchantListBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout. bind casts the given root to that type, so the
   * root has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allCb;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final ImageButton inBtnSearch;

  @NonNull
  public final EditText inEtSearch;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final MerchantListFilterToolbar merchantListFilterToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchInputLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenterTitle;

  /**
   * bind passes the views by position in this order. btnConfirm and btnManage are adjacent
   * TextViews, so swapping them here or at the call would compile but would swap which view each
   * field holds.
   */
  private ActivityMyFollowMerchantListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allCb, @NonNull TextView btnConfirm, @NonNull TextView btnManage,
      @NonNull ImageView btnScrollTop, @NonNull ImageButton inBtnSearch,
      @NonNull EditText inEtSearch, @NonNull ConstraintLayout llBottom,
      @NonNull MerchantListFilterToolbar merchantListFilterToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchInputLayout, @NonNull StatusLayout statusLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenterTitle) {
    this.rootView = rootView;
    this.allCb = allCb;
    this.btnConfirm = btnConfirm;
    this.btnManage = btnManage;
    this.btnScrollTop = btnScrollTop;
    this.inBtnSearch = inBtnSearch;
    this.inEtSearch = inEtSearch;
    this.llBottom = llBottom;
    this.merchantListFilterToolbar = merchantListFilterToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchInputLayout = searchInputLayout;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarCenterTitle = toolbarCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the same root that was given to bind, not a copy.
    return rootView;
  }

  /**
   * The root must already be inflated. Only views below it are matched against these ids, never
   * the root itself. For example, if recyclerView were absent, the first eight lookups pass and
   * the break leaves id at R.id.recyclerView. refreshLayout through toolbarCenterTitle are then
   * never searched.
   */
  @NonNull
  public static ActivityMyFollowMerchantListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.allCb;
      CheckBox allCb = ViewBindings.findChildViewById(rootView, id);
      if (allCb == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnManage;
      TextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.inBtnSearch;
      ImageButton inBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (inBtnSearch == null) {
        break missingId;
      }

      id = R.id.inEtSearch;
      EditText inEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (inEtSearch == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.merchantListFilterToolbar;
      // A view that has this id but is not a MerchantListFilterToolbar fails the assignment with
      // ClassCastException rather than producing the missing-view message.
      MerchantListFilterToolbar merchantListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (merchantListFilterToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      ConstraintLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is toolbar_center_title, so that spelling, not the field name, appears in
      // the message if this view is missing.
      id = R.id.toolbar_center_title;
      TextView toolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterTitle == null) {
        break missingId;
      }

      // This runs only after all fourteen lookups have succeeded. The LinearLayout cast comes
      // last, so a root of another type throws ClassCastException here.
      return new ActivityMyFollowMerchantListBinding((LinearLayout) rootView, allCb, btnConfirm,
          btnManage, btnScrollTop, inBtnSearch, inEtSearch, llBottom, merchantListFilterToolbar,
          recyclerView, refreshLayout, searchInputLayout, statusLayout, toolbar, toolbarCenterTitle);
    }
    // This is reached only through a break. id still holds the lookup that failed, and
    // getResourceName expands it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
