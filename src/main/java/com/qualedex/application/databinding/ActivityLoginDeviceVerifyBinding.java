/*
 * Binds the device verification screen's views by ID and exposes them as final typed fields: two
 * text inputs and two buttons. Both inflate overloads end in bind, which checks each child in turn
 * and throws a NullPointerException naming the first one absent. A returned binding therefore
 * always has every field set.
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

/**
 * Typed view references for R.layout.activity_login_device_verify: the mobile and SMS code inputs,
 * the send-code button and the submit button.
 */
public final class ActivityLoginDeviceVerifyBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a LinearLayout after the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Private; its only caller is bind, once all four views are found.
   */
  private ActivityLoginDeviceVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSmsCode, @NonNull Button btnSubmit, @NonNull EditText etNewMobile,
      @NonNull EditText etSmsCode) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so nothing is attached and no parent layout parameters are created
   * for the root.
   */
  @NonNull
  public static ActivityLoginDeviceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching happens below only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login_device_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must already contain the device verification layout; this method only looks views up
   * and never inflates.
   */
  @NonNull
  public static ActivityLoginDeviceVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnSmsCode;
      TextView btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      // btnSubmit is looked up as a Button while btnSmsCode is a TextView, matching the field
      // types. A view of another class under this ID makes the assignment throw
      // ClassCastException.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNewMobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException.
      return new ActivityLoginDeviceVerifyBinding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etNewMobile, etSmsCode);
    }
    // id is left at the failing ID, for example etSmsCode when only the code input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
