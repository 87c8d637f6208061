/*
 * Gives typed access to the six views of the activity_mysetting_bind_mobile1 layout, including two
 * inputs, a submit button and a text view used to request a code. inflate builds the tree, bind
 * checks each child by id in a fixed order, and the private constructor stores them with the
 * LinearLayout root. A returned instance never holds a null field; if a child is missing, bind
 * throws and names the first missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.ClearEditText;

public final class ActivityMysettingBindMobile1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its prefix, so only TextView members are available without a cast,
   * and bind expects a TextView, or a subclass of it, at this id.
   */
  @NonNull
  public final TextView btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * A ClearEditText, while etSmsCode is a plain EditText. Changing either element in the layout
   * needs the matching type change here and in bind.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final RelativeLayout rlBindMobile;

  @NonNull
  public final TextView tvOldMobile;

  private ActivityMysettingBindMobile1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSmsCode, @NonNull Button btnSubmit, @NonNull ClearEditText etPhone,
      @NonNull EditText etSmsCode, @NonNull RelativeLayout rlBindMobile,
      @NonNull TextView tvOldMobile) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.rlBindMobile = rlBindMobile;
    this.tvOldMobile = tvOldMobile;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysettingBindMobile1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root for bind. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobile1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the failed id. For example, if
    // btnSmsCode and btnSubmit are found but etPhone is missing, the exception names
    // R.id.etPhone's resource.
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

      id = R.id.etPhone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.rl_bind_mobile;
      RelativeLayout rlBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlBindMobile == null) {
        break missingId;
      }

      id = R.id.tv_old_mobile;
      TextView tvOldMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMobile == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivityMysettingBindMobile1Binding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etPhone, etSmsCode, rlBindMobile, tvOldMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
