/*
 * Binds the merchant QR code layout's root ConstraintLayout and eight child views, including a
 * Toolbar, to typed fields. The inflate overloads inflate that layout and pass the root to bind.
 * bind either builds the binding from all eight views or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class ActivityMerchantQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qrcodeDesc;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView qrcodeSave;

  @NonNull
  public final LinearLayout qrcodeSaveArea;

  @NonNull
  public final TextView qrcodeShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvMerchantName;

  /**
   * bind is the only caller and passes the views by position. Several parameters share the
   * TextView type, so reordering them here or at the call would still compile but would fill the
   * wrong fields.
   */
  private ActivityMerchantQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qrcodeDesc, @NonNull ImageView qrcodeImg, @NonNull TextView qrcodeSave,
      @NonNull LinearLayout qrcodeSaveArea, @NonNull TextView qrcodeShare, @NonNull Toolbar toolbar,
      @NonNull ImageView topBg, @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.qrcodeDesc = qrcodeDesc;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeSave = qrcodeSave;
    this.qrcodeSaveArea = qrcodeSaveArea;
    this.qrcodeShare = qrcodeShare;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so it gets matching layout params, but it is not
    // attached here. Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merchant_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id gets reported. For example, if both qrcode_img and toolbar
   * were absent, the break happens at qrcode_img and toolbar is never searched.
   */
  @NonNull
  public static ActivityMerchantQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids follow the layout's own spelling, so qrcodeDesc is found under qrcode_desc while
      // qrcodeSave keeps its camel-case id. A missing-view message shows these id names.
      id = R.id.qrcode_desc;
      TextView qrcodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDesc == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcodeSave;
      TextView qrcodeSave = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeSave == null) {
        break missingId;
      }

      id = R.id.qrcode_save_area;
      LinearLayout qrcodeSaveArea = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeSaveArea == null) {
        break missingId;
      }

      id = R.id.qrcodeShare;
      TextView qrcodeShare = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException, not with the missing-view message.
      return new ActivityMerchantQrcodeBinding((ConstraintLayout) rootView, qrcodeDesc, qrcodeImg,
          qrcodeSave, qrcodeSaveArea, qrcodeShare, toolbar, topBg, tvMerchantName);
    }
    // id still holds the lookup that failed, and getResourceName expands it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
