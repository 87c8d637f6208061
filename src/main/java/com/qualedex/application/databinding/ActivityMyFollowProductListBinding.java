/*
 * Binds the followed-product list layout's root LinearLayout and fourteen child views to typed
 * fields. The child views include an EditText with an ImageButton, a ProductListFilterToolbar, a
 * SmartRefreshLayout, a RecyclerView, a StatusLayout, a CheckBox and a Toolbar. Only bind is
 * offered, so callers inflate the layout themselves and hand over its root. bind looks each view
 * up in a fixed order, builds the binding once all fourteen are found, and otherwise throws a
 * NullPointerException carrying the first missing id's name.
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

import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Because the constructor is private, every instance comes from bind, so all of its fields refer
 * to views that were found.
 */
public final class ActivityMyFollowProductListBinding implements ViewBinding {
  /**
   * getRoot exposes this typed as LinearLayout, and bind's cast requires the root to be one.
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
  public final ProductListFilterToolbar productListFilterToolbar;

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
   * The parameter order must match bind's positional call. btnConfirm and btnManage are
   * neighbouring TextViews, so exchanging them would still compile but would swap the fields.
   */
  private ActivityMyFollowProductListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allCb, @NonNull TextView btnConfirm, @NonNull TextView btnManage,
      @NonNull ImageView btnScrollTop, @NonNull ImageButton inBtnSearch,
      @NonNull EditText inEtSearch, @NonNull ConstraintLayout llBottom,
      @NonNull ProductListFilterToolbar productListFilterToolbar,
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
    this.productListFilterToolbar = productListFilterToolbar;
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
    // Returns exactly the root that bind received.
    return rootView;
  }

  /**
   * rootView itself is never matched, only the views beneath it. For example, with
   * productListFilterToolbar absent, seven lookups succeed and the break leaves id at
   * R.id.productListFilterToolbar. recyclerView and every later view are then never searched.
   */
  @NonNull
  public static ActivityMyFollowProductListBinding bind(@NonNull View rootView) {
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

      id = R.id.productListFilterToolbar;
      // If a view has this id but a different class, the assignment throws ClassCastException and
      // the missing-view path is not taken.
      ProductListFilterToolbar productListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterToolbar == null) {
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

      // This field is bound to the layout id toolbar_center_title, and that spelling is what a
      // missing-view message would show.
      id = R.id.toolbar_center_title;
      TextView toolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterTitle == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded. A root that is not a LinearLayout
      // then fails the cast with ClassCastException.
      return new ActivityMyFollowProductListBinding((LinearLayout) rootView, allCb, btnConfirm,
          btnManage, btnScrollTop, inBtnSearch, inEtSearch, llBottom, productListFilterToolbar,
          recyclerView, refreshLayout, searchInputLayout, statusLayout, toolbar, toolbarCenterTitle);
    }
    // Only a break leads here, with id set to the failed lookup. getResourceName turns that int
    // into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
