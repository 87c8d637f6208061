/*
 * Binds the account type screen's views by ID and exposes them as final typed fields: a toolbar, a
 * tips text and three buttons. inflate hands the new root to bind, which checks each child in
 * order and throws on the first one absent. Every field of a returned binding is therefore set.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

/**
 * Holds the views of R.layout.activity_login_platform_account_type.
 */
public final class ActivityLoginPlatformAccountTypeBinding implements ViewBinding {
  /**
   * The root passed to bind, kept under the LinearLayout type it is cast to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnNewMerchant;

  @NonNull
  public final Button btnNewSeller;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTips;

  private ActivityLoginPlatformAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBind, @NonNull Button btnNewMerchant, @NonNull Button btnNewSeller,
      @NonNull Toolbar toolbar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnNewMerchant = btnNewMerchant;
    this.btnNewSeller = btnNewSeller;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPlatformAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPlatformAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true the root is added to the parent below, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_login_platform_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPlatformAccountTypeBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only the path where all five
    // views exist reaches the return.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_new_merchant;
      Button btnNewMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMerchant == null) {
        break missingId;
      }

      id = R.id.btn_new_seller;
      Button btnNewSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSeller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityLoginPlatformAccountTypeBinding((LinearLayout) rootView, btnBind,
          btnNewMerchant, btnNewSeller, toolbar, tvTips);
    }
    // For example, without tvTips the message ends with the resource name of tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
