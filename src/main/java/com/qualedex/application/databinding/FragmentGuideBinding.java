/*
 * Binds the fragment_guide layout, whose ConstraintLayout root holds a button and an image. bind,
 * reached directly or through inflate, looks up btnOpen and then iv_guide, and throws a
 * NullPointerException naming the first missing ID. The container field needs no lookup because it
 * is the root itself, so rootView and container refer to the same object.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpen;

  /**
   * This is the same object as rootView; it is public while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivGuide;

  private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpen,
      @NonNull ConstraintLayout container, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.container = container;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added through addView below, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Only these two lookups can fail; container comes from the root and can never be missing.
      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root was already cast for container, so a root of another type has thrown
      // ClassCastException before this line.
      return new FragmentGuideBinding((ConstraintLayout) rootView, btnOpen, container, ivGuide);
    }
    // id holds whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
