/*
 * Exposes a submit button, three card slots and a license slot from
 * R.layout.indentity_auth_all_activity, each slot a FrameLayout holding a RoundImageView.
 * Instances come only from bind, reached directly or through either inflate overload. bind
 * resolves all nine children before construction and throws on the first absent one, so every
 * public field is non-null. This layout uses the same IDs as the three-card and license-only
 * bindings, but each binding checks view types against its own layout.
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

public final class IndentityAuthAllActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundImageView ivCard1;

  @NonNull
  public final RoundImageView ivCard2;

  @NonNull
  public final RoundImageView ivCard3;

  @NonNull
  public final RoundImageView ivLicense;

  @NonNull
  public final FrameLayout layoutCard1;

  @NonNull
  public final FrameLayout layoutCard2;

  @NonNull
  public final FrameLayout layoutCard3;

  @NonNull
  public final FrameLayout layoutLicense;

  /**
   * Takes views already checked by bind; the root passed in is the same object the inflater
   * produced.
   */
  private IndentityAuthAllActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RoundImageView ivCard1, @NonNull RoundImageView ivCard2,
      @NonNull RoundImageView ivCard3, @NonNull RoundImageView ivLicense,
      @NonNull FrameLayout layoutCard1, @NonNull FrameLayout layoutCard2,
      @NonNull FrameLayout layoutCard3, @NonNull FrameLayout layoutLicense) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivLicense = ivLicense;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutLicense = layoutLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndentityAuthAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndentityAuthAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the LinearLayout root itself; attaching
    // through the inflater would return parent instead, and bind would then search the parent
    // rather than this layout.
    View root = inflater.inflate(R.layout.indentity_auth_all_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndentityAuthAllActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      RoundImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      RoundImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      RoundImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      // ivLicense is looked up after the button and the three card images, so a missing license
      // image is reported only when those four views are present.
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

      id = R.id.layout_card_2;
      FrameLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card_3;
      FrameLayout layoutCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.layoutLicense;
      // Here layoutLicense must be a FrameLayout, while the license-only binding reads the same ID
      // as a LinearLayout; a view whose type fits one binding throws ClassCastException in the
      // other.
      FrameLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new IndentityAuthAllActivityBinding((LinearLayout) rootView, btnSubmit, ivCard1,
          ivCard2, ivCard3, ivLicense, layoutCard1, layoutCard2, layoutCard3, layoutLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
