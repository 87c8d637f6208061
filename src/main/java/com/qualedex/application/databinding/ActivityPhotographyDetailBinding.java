/*
 * Holds typed references to a detail screen built from a collapsing app bar, a header container, a
 * round logo, toolbar title and tag texts, a tab strip and a ViewPager2. The inflate overloads
 * inflate the layout resource and delegate to bind. bind looks up ten children by id in a fixed
 * order and either constructs the holder or throws for the first child it does not find. Each
 * reference is final and set once in the private constructor, so the binding reflects the view
 * hierarchy as it was when bind ran.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public final class ActivityPhotographyDetailBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to ConstraintLayout, so binding a root of another type
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ToolbarHeaderContainer headerContainerLayout;

  /**
   * Nothing in this class links this TabLayout to viewPager. Any tab-to-page coupling must be set
   * up by whoever holds the binding.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenterTitle;

  @NonNull
  public final TextView toolbarTag;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which has already rejected null children.
   */
  private ActivityPhotographyDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView btnContact,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ToolbarHeaderContainer headerContainerLayout, @NonNull TabLayout indicator,
      @NonNull CircleImageView ivLogo, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenterTitle, @NonNull TextView toolbarTag,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.appbarLayout = appbarLayout;
    this.btnContact = btnContact;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerContainerLayout = headerContainerLayout;
    this.indicator = indicator;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.toolbarCenterTitle = toolbarCenterTitle;
    this.toolbarTag = toolbarTag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPhotographyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root itself. Attachment,
    // when requested, is done by the explicit addView call, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_photography_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, which skips the
    // constructor and lands on the error path after the block.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      // Layout ids here mix snake_case and camelCase. Each R.id constant must match the layout
      // exactly, and renaming an id in the layout removes the constant this line depends on.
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

      id = R.id.ivLogo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.toolbarTag;
      TextView toolbarTag = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTag == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The arguments follow the constructor's
      // parameter order, so reordering fields requires changing both places.
      return new ActivityPhotographyDetailBinding((ConstraintLayout) rootView, appbarLayout,
          btnContact, collapsingToolbarLayout, headerContainerLayout, indicator, ivLogo, toolbar,
          toolbarCenterTitle, toolbarTag, viewPager);
    }
    // For example, a layout without the ViewPager2 ends here with id set to R.id.viewPager, and
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
