/*
 * Gives typed access to a Button, an EditText and a ClearEditText inside a LinearLayout-rooted
 * layout built from R.layout.activity_mysetting_bind_mobile3. Inflation and binding are split:
 * inflate only creates the tree and optionally attaches it. bind then checks the three children in
 * declaration order before the private constructor stores them in final fields.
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

import com.qualedex.component.widget.ClearEditText;

public final class ActivityMysettingBindMobile3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final ClearEditText etPassword;

  private ActivityMysettingBindMobile3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etAgainPassword,
      @NonNull ClearEditText etPassword) {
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
  public static ActivityMysettingBindMobile3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobile3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobile3Binding bind(@NonNull View rootView) {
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
      // The lookup's result type comes from the assignment, so a view with this id but of another
      // class fails with ClassCastException rather than taking the null path.
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      return new ActivityMysettingBindMobile3Binding((LinearLayout) rootView, btnSubmit,
          etAgainPassword, etPassword);
    }
    // Reached only by break, with id holding the first missing view; for example, if btnSubmit is
    // present and et_again_password is absent, the message ends in id/et_again_password and
    // etPassword is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
