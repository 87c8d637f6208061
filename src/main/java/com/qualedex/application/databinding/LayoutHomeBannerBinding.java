/*
 * Gives typed access to a banner block: an inner ConstraintLayout, a CardView, an UltraPagerView
 * and a skip image under a ConstraintLayout root. Only bind is offered, so the caller must already
 * have the root. bind looks up the four children and returns the root itself as rootLayout.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerAdvLayout;

  /**
   * Holds the same object as the private rootView and gives public field access to the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final UltraPagerView ultraPagerView;

  @NonNull
  public final ImageView advSkip;

  private LayoutHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerAdvLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardView, @NonNull UltraPagerView ultraPagerView,
      @NonNull ImageView advSkip) {
    this.rootView = rootView;
    this.bannerAdvLayout = bannerAdvLayout;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.ultraPagerView = ultraPagerView;
    this.advSkip = advSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdvLayout;
      ConstraintLayout bannerAdvLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvLayout == null) {
        break missingId;
      }

      // The root is cast directly with no lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first lookup has already run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ultraviewpager;
      UltraPagerView ultraPagerView = ViewBindings.findChildViewById(rootView, id);
      if (ultraPagerView == null) {
        break missingId;
      }

      // The field advSkip is filled from R.id.vwAdvSkip; the field name does not follow the ID, so
      // search by ID when tracing this view in the layout.
      id = R.id.vwAdvSkip;
      ImageView advSkip = ViewBindings.findChildViewById(rootView, id);
      if (advSkip == null) {
        break missingId;
      }

      return new LayoutHomeBannerBinding((ConstraintLayout) rootView, bannerAdvLayout, rootLayout,
          cardView, ultraPagerView, advSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
