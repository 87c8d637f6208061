/*
 * Binds a LinearLayout-rooted layout from R.layout.activity_password_forget_account to seven typed
 * views: a FrameLayout, a Button, an ImageView, an EditText, a ClearEditText and two TextViews.
 * inflate only creates the tree and optionally attaches it. bind then finds each child by id and
 * throws at the first one missing; otherwise it passes all seven to the private constructor, so
 * every final field is non-null.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.ClearEditText;

public final class ActivityPasswordForgetAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is btn_change. Several ids here are spelled differently from their fields, and error
   * messages use the id spelling.
   */
  @NonNull
  public final FrameLayout btnChange;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView checkCodeImageView;

  @NonNull
  public final EditText etCheckcode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final TextView etSmsCodeTitle;

  private ActivityPasswordForgetAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnChange, @NonNull Button btnSubmit,
      @NonNull ImageView checkCodeImageView, @NonNull EditText etCheckcode,
      @NonNull ClearEditText etPhone, @NonNull TextView etPhoneTitle,
      @NonNull TextView etSmsCodeTitle) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnSubmit = btnSubmit;
    this.checkCodeImageView = checkCodeImageView;
    this.etCheckcode = etCheckcode;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.etSmsCodeTitle = etSmsCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, and the
    // parent only provides layout params. The manual addView that follows needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_forget_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_change;
      // Lookups run in field order. Each result type comes from the assignment, so a view with a
      // matching id but of another class throws ClassCastException rather than breaking out.
      FrameLayout btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkCodeImageView;
      ImageView checkCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeImageView == null) {
        break missingId;
      }

      id = R.id.et_checkcode;
      EditText etCheckcode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckcode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneTitle;
      TextView etPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneTitle == null) {
        break missingId;
      }

      // The id is etSmsCode_title while the field is etSmsCodeTitle, so a missing view here is
      // reported as id/etSmsCode_title.
      id = R.id.etSmsCode_title;
      TextView etSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeTitle == null) {
        break missingId;
      }

      return new ActivityPasswordForgetAccountBinding((LinearLayout) rootView, btnChange, btnSubmit,
          checkCodeImageView, etCheckcode, etPhone, etPhoneTitle, etSmsCodeTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
