/*
 * Builds a FrameLayout-rooted holder with one ImageView and four TextViews, either by inflating
 * R.layout.layout_merchant_product_item or by binding an existing root. Every path ends in bind,
 * which resolves the five children in field order. A returned instance therefore always has all
 * fields non-null. The references are final and tied to the one root they were found under.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

/**
 * Typed view references for R.layout.layout_merchant_product_item: the picture with its sold-out
 * mark, the name, the price and the popularity.
 */
public final class LayoutMerchantProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldOut;

  /**
   * Private, so only bind, after its checks, can create instances.
   */
  private LayoutMerchantProductItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvName, @NonNull TextView tvPopularity, @NonNull TextView tvPrice, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.tvPrice = tvPrice;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so the root's size
    // settings from XML do not apply; the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, not parent; the
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_merchant_product_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_sold_out is looked up last, so it is reported missing only when the image, name,
      // popularity and price views are all present.
      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException here rather than as a missing ID.
      return new LayoutMerchantProductItemBinding((FrameLayout) rootView, ivImg, tvName, tvPopularity, tvPrice, tvSoldOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
