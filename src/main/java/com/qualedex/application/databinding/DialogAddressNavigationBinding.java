/*
 * Builds the address-navigation dialog's view references either by inflating its layout or from a
 * view that already exists. Both inflate overloads funnel into bind, which requires all five
 * TextViews and throws NullPointerException naming the first absent one. The private constructor
 * then fixes them in final fields, reached directly or, for the root, through getRoot.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

/**
 * Typed view references for R.layout.dialog_address_navigation: the address and one row per map
 * app, then cancel.
 */
public final class DialogAddressNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAmap;

  @NonNull
  public final TextView btnBaiduMap;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnTencentMap;

  @NonNull
  public final TextView tvAddress;

  private DialogAddressNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAmap, @NonNull TextView btnBaiduMap, @NonNull TextView btnCancel, @NonNull TextView btnTencentMap, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnAmap = btnAmap;
    this.btnBaiduMap = btnBaiduMap;
    this.btnCancel = btnCancel;
    this.btnTencentMap = btnTencentMap;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params for the
    // root, while the separate addView does the attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_address_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnAmap;
      TextView btnAmap = ViewBindings.findChildViewById(rootView, id);
      if (btnAmap == null) {
        break missingId;
      }

      id = R.id.btnBaiduMap;
      TextView btnBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (btnBaiduMap == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTencentMap;
      TextView btnTencentMap = ViewBindings.findChildViewById(rootView, id);
      if (btnTencentMap == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new DialogAddressNavigationBinding((LinearLayout) rootView, btnAmap, btnBaiduMap, btnCancel, btnTencentMap, tvAddress);
    }
    // Example: if btnCancel is absent, id still holds R.id.btnCancel and the message ends with
    // that ID's full package:id/btnCancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
