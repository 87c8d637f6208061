/*
 * Binds seven views of the LinearLayout-rooted layout R.layout.activity_password_forget_verify:
 * two Buttons, two EditTexts and three TextViews. The two inflate overloads create the tree and
 * forward the root to bind. bind resolves each id in declaration order and calls the private
 * constructor only once all seven are present. Any gap throws, so a returned instance has no null
 * fields.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class ActivityPasswordForgetVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvSmscode;

  @NonNull
  public final TextView tvUsername;

  /**
   * Types repeat among the parameters (two Buttons, two EditTexts, three TextViews), so a swapped
   * pair would still compile; keep the order in step with the call in bind.
   */
  private ActivityPasswordForgetVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSmsCode, @NonNull Button btnSubmit, @NonNull EditText etNewMobile,
      @NonNull EditText etSmsCode, @NonNull TextView tvNewMobile, @NonNull TextView tvSmscode,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
    this.tvNewMobile = tvNewMobile;
    this.tvSmscode = tvSmscode;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root, not the parent, while
    // the parent still shapes its layout params. The root is then added by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_forget_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnSmsCode;
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Unlike the field name, the id is et_new_mobile, and the error text uses the id spelling.
      id = R.id.et_new_mobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_new_mobile;
      TextView tvNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobile == null) {
        break missingId;
      }

      id = R.id.tv_smscode;
      TextView tvSmscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmscode == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityPasswordForgetVerifyBinding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etNewMobile, etSmsCode, tvNewMobile, tvSmscode, tvUsername);
    }
    // Reached only by break. For example, with both buttons and both EditTexts found but
    // tv_new_mobile absent, the message ends in id/tv_new_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
