/*
 * Holds typed references to four views inside a layout whose root is a LinearLayout: a TextView, a
 * Button, a ClearEditText and an EditText. Both inflate overloads build the view tree from
 * R.layout.activity_mysetting_bind_mobile2 and hand its root to bind. bind looks up each child by
 * id and calls the private constructor only after all four are found. The fields are final and set
 * once, so an instance never holds a null view; a missing id ends in an exception rather than a
 * partly filled object.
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

import com.qualedex.component.widget.ClearEditText;

public final class ActivityMysettingBindMobile2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * Found under the id et_new_mobile, not etNewMobile, so a missing view is reported under that
   * spelling.
   */
  @NonNull
  public final ClearEditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check
   * there.
   */
  private ActivityMysettingBindMobile2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSmsCode, @NonNull Button btnSubmit, @NonNull ClearEditText etNewMobile,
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

  @NonNull
  public static ActivityMysettingBindMobile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. That makes inflate return the layout root
    // rather than the parent, while the parent still supplies layout params. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobile2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnSmsCode;
      TextView btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_mobile;
      ClearEditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      return new ActivityMysettingBindMobile2Binding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etNewMobile, etSmsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
