/*
 * Holds typed references to the views of R.layout.fragment_login so callers can reach them without
 * repeated lookups. A caller either uses inflate, which inflates the layout and hands the result
 * to bind, or calls bind on a root that was inflated elsewhere. bind looks up every required child
 * by ID in a fixed order. If all are found, it passes them with the root to the private
 * constructor. The first missing one stops the lookups and raises an exception naming that ID. The
 * fields never change after construction, so one instance stays tied to one view tree.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.ClearEditText;

/**
 * All fields are final and set only in the constructor, so an instance is a fixed set of handles
 * into one inflated tree and keeps those views reachable for as long as the binding itself is
 * referenced.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the top element of this layout must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnForget;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnQq;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView btnSmsCode;

  @NonNull
  public final TextView btnWeixin;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed ClearEditText, as is etUsername, while etPassword and etSmsCode are EditText; each
   * field's type is the class bind expects to find under that ID.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final CheckBox ivChecked;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutLoginAccount;

  @NonNull
  public final LinearLayout layoutLoginAgreement;

  @NonNull
  public final ConstraintLayout layoutLoginSms;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvLoginSms;

  @NonNull
  public final View vwLoginAccount;

  @NonNull
  public final View vwLoginSms;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind. Several neighbours share a type (btnForget,
   * btnLogin and btnRegister are all Button), so a swap would still compile and would bind the
   * wrong view.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull Button btnForget, @NonNull Button btnLogin, @NonNull TextView btnQq,
      @NonNull Button btnRegister, @NonNull TextView btnSmsCode, @NonNull TextView btnWeixin,
      @NonNull EditText etPassword, @NonNull ClearEditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ClearEditText etUsername, @NonNull CheckBox ivChecked,
      @NonNull ImageView ivSeePassword, @NonNull LinearLayout layoutAccount,
      @NonNull ConstraintLayout layoutLoginAccount, @NonNull LinearLayout layoutLoginAgreement,
      @NonNull ConstraintLayout layoutLoginSms, @NonNull LinearLayout layoutPhone,
      @NonNull ScrollView scrollView, @NonNull TextView tvAgreement,
      @NonNull TextView tvLoginAccount, @NonNull TextView tvLoginSms, @NonNull View vwLoginAccount,
      @NonNull View vwLoginSms) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnQq = btnQq;
    this.btnRegister = btnRegister;
    this.btnSmsCode = btnSmsCode;
    this.btnWeixin = btnWeixin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.etUsername = etUsername;
    this.ivChecked = ivChecked;
    this.ivSeePassword = ivSeePassword;
    this.layoutAccount = layoutAccount;
    this.layoutLoginAccount = layoutLoginAccount;
    this.layoutLoginAgreement = layoutLoginAgreement;
    this.layoutLoginSms = layoutLoginSms;
    this.layoutPhone = layoutPhone;
    this.scrollView = scrollView;
    this.tvAgreement = tvAgreement;
    this.tvLoginAccount = tvLoginAccount;
    this.tvLoginSms = tvLoginSms;
    this.vwLoginAccount = vwLoginAccount;
    this.vwLoginSms = vwLoginSms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, typed as FrameLayout rather than View so callers need
    // no cast.
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into layout parameters; use
   * the three-argument form when the view is headed for a known ViewGroup.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies layout
    // parameters, and attaching is done separately below. This way inflate returns the layout's
    // own root, not the parent, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. It throws NullPointerException if a required
   * child is absent, and ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id before searching and breaks on null, so only the first missing view in
    // this order is reported. Reordering the steps changes which name the message shows, not
    // whether bind succeeds.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches below the root rather than the root itself. Its result is
      // assigned to the declared type, so a view of another class under this ID fails with
      // ClassCastException at this point.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_forget;
      Button btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      TextView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSmsCode;
      TextView btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      TextView btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.etUsername;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      CheckBox ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivSeePassword;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_login_account;
      ConstraintLayout layoutLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAccount == null) {
        break missingId;
      }

      id = R.id.layoutLoginAgreement;
      LinearLayout layoutLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAgreement == null) {
        break missingId;
      }

      id = R.id.layout_login_sms;
      ConstraintLayout layoutLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSms == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_sms;
      TextView tvLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSms == null) {
        break missingId;
      }

      id = R.id.vw_login_account;
      View vwLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (vwLoginAccount == null) {
        break missingId;
      }

      id = R.id.vw_login_sms;
      View vwLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (vwLoginSms == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast runs last, so a missing child is
      // reported ahead of a wrong root type.
      return new FragmentLoginBinding((FrameLayout) rootView, bottomLayout, btnForget, btnLogin,
          btnQq, btnRegister, btnSmsCode, btnWeixin, etPassword, etPhone, etSmsCode, etUsername,
          ivChecked, ivSeePassword, layoutAccount, layoutLoginAccount, layoutLoginAgreement,
          layoutLoginSms, layoutPhone, scrollView, tvAgreement, tvLoginAccount, tvLoginSms,
          vwLoginAccount, vwLoginSms);
    }
    // Example: if bottomLayout and btn_forget are found but btnLogin is not, id still equals
    // R.id.btnLogin here. getResourceName turns it into the package-qualified name ending in
    // id/btnLogin, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
