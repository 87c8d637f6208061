/*
 * Binds the register privacy-agreement dialog's eight child views, including a checkbox, its
 * surrounding layout and two buttons, to final fields under a LinearLayout root. The inflate
 * overloads produce the root view and hand it to bind, which can also be used alone on an inflated
 * view. bind checks each ID in turn and throws NullPointerException naming the first one it cannot
 * find.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class DialogRegisterPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  /**
   * Bound from the ID checkbox; that child must be an AppCompatCheckBox or a subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipsText;

  private DialogRegisterPrivacyAgreementBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button cancelButton, @NonNull Button closeButton,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull ConstraintLayout agreementLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView agreementText,
      @NonNull TextView titleText, @NonNull TextView tipsText) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementLayout = agreementLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.agreementText = agreementText;
    this.titleText = titleText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRegisterPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root stays unattached and its XML layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater because that would make inflate return
    // parent instead of the dialog root; addView attaches afterwards and needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.dialog_register_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below with id still
    // set to the ID that failed.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      ConstraintLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_bar;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_register_cj_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only after all eight children were found; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new DialogRegisterPrivacyAgreementBinding((LinearLayout) rootView, cancelButton,
          closeButton, agreementCheckBox, agreementLayout, bottomBarLayout, agreementText, titleText,
          tipsText);
    }
    // Example: with tvAgreement absent, five lookups succeed, the break keeps id at
    // R.id.tvAgreement, and the thrown text ends with its package:id/tvAgreement name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
