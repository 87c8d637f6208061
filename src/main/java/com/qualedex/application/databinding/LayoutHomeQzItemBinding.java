/*
 * Wraps a layout whose root is itself a ProductQZItemView, so all content is reached through
 * getRoot. inflate always inflates without attaching, adds the root to parent only when asked,
 * then casts it in bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

import com.qualedex.application.view.ProductQZItemView;

/**
 * Root-only binding for a ProductQZItemView (R.layout.layout_home_qz_item). No child views are exposed.
 */
public final class LayoutHomeQzItemBinding implements ViewBinding {
  @NonNull
  private final ProductQZItemView rootView;

  private LayoutHomeQzItemBinding(@NonNull ProductQZItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductQZItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeQzItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument overload here; callers pass parent, which may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_home_qz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeQzItemBinding bind(@NonNull View rootView) {
    // The root must be a ProductQZItemView, or this cast throws.
    return new LayoutHomeQzItemBinding((ProductQZItemView) rootView);
  }
}
