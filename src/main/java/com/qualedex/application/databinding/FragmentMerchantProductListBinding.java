/*
 * Wraps the fragment_merchant_product_list layout, which binds no child views and exposes only its
 * ConstraintLayout root; inflate builds the tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

public final class FragmentMerchantProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMerchantProductListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root itself, not the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_merchant_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantProductListBinding bind(@NonNull View rootView) {
    return new FragmentMerchantProductListBinding((ConstraintLayout) rootView);
  }
}
