/*
 * Wraps the layout's root LinearLayout in a view binding: inflate builds it unattached, optionally
 * adds it to the parent, then passes it to bind, which checks and casts it.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

/**
 * Binding for R.layout.layout_merchant_detail_filter_toolbar2, a row its toolbar fills with one
 * option per menu entry; it exposes only that root.
 */
public final class LayoutMerchantDetailFilterToolbar2Binding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  private LayoutMerchantDetailFilterToolbar2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantDetailFilterToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the LinearLayout.
    View root = inflater.inflate(R.layout.layout_merchant_detail_filter_toolbar2, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantDetailFilterToolbar2Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a LinearLayout.
    return new LayoutMerchantDetailFilterToolbar2Binding((LinearLayout) rootView);
  }

}
