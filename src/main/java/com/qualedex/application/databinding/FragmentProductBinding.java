/*
 * Wraps the fragment_product layout, which binds no child views and exposes only its
 * CoordinatorLayout root; inflate builds the tree and passes it to bind, which casts the root and
 * throws ClassCastException if it is another class.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentProductBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent, so bind receives the
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    return new FragmentProductBinding((CoordinatorLayout) rootView);
  }
}
