/*
 * Holds a Button and two EditTexts from the LinearLayout-rooted layout
 * R.layout.activity_password_forget_modify. inflate creates the tree, and bind checks the three
 * ids in order. The instance is built only if all three are found, so every final field is
 * non-null.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class ActivityPasswordForgetModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etPassword;

  private ActivityPasswordForgetModifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etAgainPassword, @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAgainPassword = etAgainPassword;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less shorthand: nothing is attached, and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which only
    // lends layout params. The addView below then requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_password_forget_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetModifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three lookups, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new ActivityPasswordForgetModifyBinding((LinearLayout) rootView, btnSubmit,
          etAgainPassword, etPassword);
    }
    // id holds the first missing view. For example, it is et_again_password if btnSubmit was found
    // but that view was not, and etPassword is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
