/*
 * Obtains a ProductQZRSItemView from its layout file in a typed way. inflate creates the view
 * unattached, optionally adds it to parent, and bind casts the root. There are no child lookups,
 * so there is no missing-ID error.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

import com.qualedex.application.view.ProductQZRSItemView;

/**
 * Root-only binding for a ProductQZRSItemView (R.layout.layout_home_qzrs_item). No child views are exposed.
 */
public final class LayoutHomeQzrsItemBinding implements ViewBinding {
  @NonNull
  private final ProductQZRSItemView rootView;

  private LayoutHomeQzrsItemBinding(@NonNull ProductQZRSItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductQZRSItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeQzrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_qzrs_item, parent, false);
    // Reached only when attachToParent is true; parent must then be non-null, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeQzrsItemBinding bind(@NonNull View rootView) {
    // The root must be a ProductQZRSItemView, or this cast throws.
    return new LayoutHomeQzrsItemBinding((ProductQZRSItemView) rootView);
  }
}
