/*
 * Binds the fragment_home layout to final fields. The fields hold an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a ToolbarHeaderContainer, three ImageView buttons, a
 * SmartRefreshLayout, a RecyclerView and a StatusLayout. Either inflate overload builds the tree
 * and passes its root to bind, which resolves the ten children in a fixed order. The binding is
 * constructed only after every lookup has succeeded. The first absent ID stops binding with a
 * NullPointerException carrying that ID's resource name, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind assigns each lookup result to the exact declared type, including StatusLayout,
 * ToolbarHeaderContainer and SmartRefreshLayout. If the layout uses an element of another class
 * under one of these IDs, the assignment throws ClassCastException.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnNotice;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarHeaderContainer toolbarHeaderContainer;

  /**
   * Receives the root plus the ten children, all already checked by bind, and only stores them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnNotice,
      @NonNull ImageView btnScrollTop, @NonNull ImageView btnSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SmartRefreshLayout homeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull ToolbarHeaderContainer toolbarHeaderContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnNotice = btnNotice;
    this.btnScrollTop = btnScrollTop;
    this.btnSearch = btnSearch;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.homeRefreshLayout = homeRefreshLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookup order follows the field order. For example, with appbarLayout present but both
      // btnNotice and toolbar missing, the message names btnNotice.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnNotice;
      ImageView btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The IDs mix camelCase and snake_case, as in collapsing_toolbar_layout next to
      // homeRefreshLayout; each must match the layout exactly.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.homeRefreshLayout;
      SmartRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      // Each lookup searches the views below the root, so a view nested deep in the layout is
      // still found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.toolbar_header_container;
      ToolbarHeaderContainer toolbarHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so the root element of fragment_home must be a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbarLayout, btnNotice,
          btnScrollTop, btnSearch, collapsingToolbarLayout, homeRefreshLayout, recyclerView,
          statusLayout, toolbar, toolbarHeaderContainer);
    }
    // For example, if the first nine lookups succeed, id is R.id.toolbar_header_container and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
