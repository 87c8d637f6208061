/*
 * Binds the password-change verification screen to typed view references: two mode buttons, phone
 * and SMS-code inputs, the code-request and submit controls, and two alternative containers. A
 * caller gets an instance from an inflate overload, which inflates the layout resource and passes
 * the root to bind, or calls bind directly on a view that is already inflated. bind resolves each
 * child by id and then either builds the holder, whose fields are all final, or throws with the
 * name of the first id it could not find.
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

/**
 * 修改密码验证
 */
public final class ActivityPasswordModifyVerifyBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException before any missing-view message is produced.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnPwdModify1;

  @NonNull
  public final Button btnPwdModify2;

  /**
   * Declared as a TextView rather than a Button, so the layout element with this id may be any
   * TextView subclass.
   */
  @NonNull
  public final TextView btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as the project's ClearEditText. If the layout declares a plain EditText under this id,
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout noneMobileLayout;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before passing it here.
   */
  private ActivityPasswordModifyVerifyBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnPwdModify1, @NonNull Button btnPwdModify2, @NonNull TextView btnSmsCode,
      @NonNull Button btnSubmit, @NonNull ClearEditText etPhone, @NonNull EditText etSmsCode,
      @NonNull LinearLayout mobileLayout, @NonNull LinearLayout noneMobileLayout) {
    this.rootLayout = rootLayout;
    this.btnPwdModify1 = btnPwdModify1;
    this.btnPwdModify2 = btnPwdModify2;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.mobileLayout = mobileLayout;
    this.noneMobileLayout = noneMobileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPasswordModifyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordModifyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params, and the addView below
    // handles attachment separately.
    View root = inflater.inflate(R.layout.activity_password_modify_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordModifyVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labeled block so that it keeps its last assigned value when a
    // break leaves the block. That value is the id of the failed lookup.
    missingId: {
      id = R.id.btn_pwd_modify1;
      Button btnPwdModify1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdModify1 == null) {
        break missingId;
      }

      id = R.id.btn_pwd_modify2;
      Button btnPwdModify2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdModify2 == null) {
        break missingId;
      }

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

      id = R.id.mobileLayout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.noneMobileLayout;
      LinearLayout noneMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (noneMobileLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The order of the constructor
      // arguments must match the constructor's parameter order.
      return new ActivityPasswordModifyVerifyBinding((LinearLayout) rootView, btnPwdModify1,
          btnPwdModify2, btnSmsCode, btnSubmit, etPhone, etSmsCode, mobileLayout,
          noneMobileLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the thrown
    // message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
