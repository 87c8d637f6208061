/*
 * Binds a submit button, one card frame, a license image and a license container from
 * R.layout.indentity_license_auth_activity to typed final fields under a LinearLayout root. Either
 * inflate overload hands the fresh root to bind. bind looks up the four children in order and
 * throws NullPointerException naming the first missing one, so a returned binding never holds a
 * null view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.RoundImageView;

public final class IndentityLicenseAuthActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundImageView ivLicense;

  @NonNull
  public final FrameLayout layoutCard1;

  /**
   * Typed as LinearLayout here, unlike the FrameLayout of the same name in the combined license
   * and card binding.
   */
  @NonNull
  public final LinearLayout layoutLicense;

  private IndentityLicenseAuthActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull RoundImageView ivLicense,
      @NonNull FrameLayout layoutCard1, @NonNull LinearLayout layoutLicense) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLicense = ivLicense;
    this.layoutCard1 = layoutCard1;
    this.layoutLicense = layoutLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndentityLicenseAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndentityLicenseAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view returned is this layout's LinearLayout, which bind
    // casts; attaching happens only below.
    View root = inflater.inflate(R.layout.indentity_license_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndentityLicenseAuthActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      RoundImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.layout_card_1;
      FrameLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layoutLicense;
      // The found view is cast to LinearLayout on assignment, so a different widget type under
      // this ID throws ClassCastException before the null check.
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      return new IndentityLicenseAuthActivityBinding((LinearLayout) rootView, btnSubmit, ivLicense,
          layoutCard1, layoutLicense);
    }
    // id still holds the last ID assigned before the break, which is the missing view's ID;
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
