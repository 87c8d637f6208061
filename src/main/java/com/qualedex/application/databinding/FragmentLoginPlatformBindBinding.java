/*
 * Holds typed references to the views of R.layout.fragment_login_platform_bind, whose root is a
 * LinearLayout. inflate inflates the layout and passes its root to bind. bind finds the nine
 * required children by ID in a fixed order and builds the instance through the private
 * constructor. It stops at the first missing child and throws an exception naming it, so a partly
 * bound object never exists.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.ClearEditText;

public final class FragmentLoginPlatformBindBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final TextView etUsernameTitle;

  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUsername;

  /**
   * Argument order must match the call in bind. Four parameters share TextView (etPasswordTitle,
   * etUsernameTitle, tvTips, tvUsername), so swapping two still compiles and binds the wrong
   * label.
   */
  private FragmentLoginPlatformBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull TextView etPasswordTitle,
      @NonNull ClearEditText etUsername, @NonNull TextView etUsernameTitle,
      @NonNull CircleImageView ivHeadimg, @NonNull ImageView ivSeePassword,
      @NonNull TextView tvTips, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
    this.etUsername = etUsername;
    this.etUsernameTitle = etUsernameTitle;
    this.ivHeadimg = ivHeadimg;
    this.ivSeePassword = ivSeePassword;
    this.tvTips = tvTips;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPlatformBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPlatformBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root that bind expects. The parent
    // only supplies layout parameters, and attaching happens below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_platform_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPlatformBindBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    // For example, with btnLogin and etPassword present but etPassword_title absent, the message
    // carries the resource name ending in id/etPassword_title.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword_title;
      TextView etPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTitle == null) {
        break missingId;
      }

      id = R.id.etUsername;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_username_title;
      TextView etUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameTitle == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      // Assigned to the declared CircleImageView type, so a different view class under iv_headimg
      // fails with ClassCastException here.
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ivSeePassword;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new FragmentLoginPlatformBindBinding((LinearLayout) rootView, btnLogin, etPassword,
          etPasswordTitle, etUsername, etUsernameTitle, ivHeadimg, ivSeePassword, tvTips,
          tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
