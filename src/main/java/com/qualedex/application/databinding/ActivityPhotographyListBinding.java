/*
 * Binds a list screen's collapsing app bar, header container, toolbar title, online button, tab
 * strip and ViewPager2 to typed fields. A caller enters through one of the inflate overloads,
 * which inflate the layout resource, or through bind when the root already exists. bind looks up
 * eight children by id in sequence and passes them to a private constructor that stores them as
 * final fields. If any lookup returns null, bind converts that id to its resource name and throws.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.k3.bao66.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public final class ActivityPhotographyListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Declared as an ImageView, so this clickable element is bound by image type rather than as a
   * Button.
   */
  @NonNull
  public final ImageView btnOnline;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ToolbarHeaderContainer headerContainerLayout;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenterTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, which confines construction to bind, where every view has already passed its null
   * check.
   */
  private ActivityPhotographyListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnOnline,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ToolbarHeaderContainer headerContainerLayout, @NonNull TabLayout indicator,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenterTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.appbarLayout = appbarLayout;
    this.btnOnline = btnOnline;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerContainerLayout = headerContainerLayout;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.toolbarCenterTitle = toolbarCenterTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPhotographyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root that the caller must add to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachment is wanted, so the return value stays the
    // inflated layout root. Any attachment is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_photography_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographyListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its id.
    int id;
    // Single error exit. Any null result breaks out of the block, and the id assigned just before
    // that lookup identifies which child was absent.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      ImageView btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      // The layout id is collapsing_toolbar_layout while the field is collapsingToolbarLayout. The
      // lookup depends on the layout id spelling, not on the field name.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.headerContainerLayout;
      ToolbarHeaderContainer headerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all eight views non-null, which is what lets every constructor parameter
      // be marked @NonNull.
      return new ActivityPhotographyListBinding((ConstraintLayout) rootView, appbarLayout,
          btnOnline, collapsingToolbarLayout, headerContainerLayout, indicator, toolbar,
          toolbarCenterTitle, viewPager);
    }
    // Builds the exception message from the full resource name of the first missing id, so a
    // layout without btnOnline names that entry explicitly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
