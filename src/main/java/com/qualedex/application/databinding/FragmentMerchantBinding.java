/*
 * Wraps R.layout.fragment_merchant, whose root is a ConstraintLayout and which exposes no child
 * views, so binding is only a cast of the root. bind cannot report a missing view. It fails only
 * with ClassCastException when given a root of another type.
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

public final class FragmentMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMerchantBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    return new FragmentMerchantBinding((ConstraintLayout) rootView);
  }
}
