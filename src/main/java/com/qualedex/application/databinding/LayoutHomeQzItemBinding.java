package com.qualedex.application.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.view.ProductQZItemView;

/**
 * Root-only binding for a ProductQZItemView. No child views are exposed.
 */
public final class LayoutHomeQzItemBinding implements ViewBinding {
  @NonNull
  private ProductQZItemView rootView;

  @Override
  @NonNull
  public ProductQZItemView getRoot() {
    return rootView;
  }
}
