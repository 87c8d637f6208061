package com.qualedex.application.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.view.ProductQZRSItemView;

/**
 * Root-only binding for a ProductQZRSItemView. No child views are exposed.
 */
public final class LayoutHomeQzrsItemBinding implements ViewBinding {
  @NonNull
  private ProductQZRSItemView rootView;

  @Override
  @NonNull
  public ProductQZRSItemView getRoot() {
    return rootView;
  }
}
