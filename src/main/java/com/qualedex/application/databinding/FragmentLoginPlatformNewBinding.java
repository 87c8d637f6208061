/*
 * Holds typed references to the views of R.layout.fragment_login_platform_new, whose root is a
 * LinearLayout. inflate inflates the layout and hands the root to bind, or bind can be called on a
 * root inflated elsewhere. bind looks up all twenty-seven children in a fixed order. The first
 * missing one ends the search with an exception naming its ID; otherwise every view goes to the
 * private constructor and stays fixed for the life of the instance.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.ClearEditText;

public final class FragmentLoginPlatformNewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ClearEditText etAddress;

  @NonNull
  public final ClearEditText etBrand;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final ClearEditText etShopName;

  /**
   * Typed ClearEditText here but EditText in FragmentLoginBinding, so code written against one
   * binding's etSmsCode field may not accept the other's.
   */
  @NonNull
  public final ClearEditText etSmsCode;

  @NonNull
  public final TextView etSmsCodeTitle;

  /**
   * A separate EditText from etPassword under its own ID, each paired with its own title TextView;
   * both share the EditText type, so code must pick the field by name.
   */
  @NonNull
  public final EditText ettpassword;

  @NonNull
  public final TextView ettpasswordTitle;

  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final ImageView ivSeePassword;

  /**
   * layoutAddress, layoutBrand and layoutShopName are RelativeLayout, while layoutAgreement and
   * layoutSupplier are LinearLayout; bind fails with ClassCastException if the view under an ID
   * has another class.
   */
  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final RelativeLayout layoutBrand;

  @NonNull
  public final RelativeLayout layoutShopName;

  @NonNull
  public final LinearLayout layoutSupplier;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUsername;

  /**
   * Twenty-eight parameters whose order must match the call in bind. Ten are TextView and five are
   * ClearEditText, so a swap among them compiles and silently binds the wrong view.
   */
  private FragmentLoginPlatformNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSmsCode, @NonNull Button btnSubmit, @NonNull CheckBox checkbox,
      @NonNull ClearEditText etAddress, @NonNull ClearEditText etBrand,
      @NonNull EditText etPassword, @NonNull TextView etPasswordTitle,
      @NonNull ClearEditText etPhone, @NonNull TextView etPhoneTitle,
      @NonNull ClearEditText etShopName, @NonNull ClearEditText etSmsCode,
      @NonNull TextView etSmsCodeTitle, @NonNull EditText ettpassword,
      @NonNull TextView ettpasswordTitle, @NonNull CircleImageView ivHeadimg,
      @NonNull ImageView ivSeePassword, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutAgreement, @NonNull RelativeLayout layoutBrand,
      @NonNull RelativeLayout layoutShopName, @NonNull LinearLayout layoutSupplier,
      @NonNull TextView tvAddress, @NonNull TextView tvAgreement, @NonNull TextView tvBrand,
      @NonNull TextView tvShopName, @NonNull TextView tvTips, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etBrand = etBrand;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.etShopName = etShopName;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeTitle = etSmsCodeTitle;
    this.ettpassword = ettpassword;
    this.ettpasswordTitle = ettpasswordTitle;
    this.ivHeadimg = ivHeadimg;
    this.ivSeePassword = ivSeePassword;
    this.layoutAddress = layoutAddress;
    this.layoutAgreement = layoutAgreement;
    this.layoutBrand = layoutBrand;
    this.layoutShopName = layoutShopName;
    this.layoutSupplier = layoutSupplier;
    this.tvAddress = tvAddress;
    this.tvAgreement = tvAgreement;
    this.tvBrand = tvBrand;
    this.tvShopName = tvShopName;
    this.tvTips = tvTips;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into layout parameters; this
   * form suits a caller that sets parameters itself.
   */
  @NonNull
  public static FragmentLoginPlatformNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPlatformNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind casts. The parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_login_platform_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPlatformNewBinding bind(@NonNull View rootView) {
    // Declared outside the block so it survives the break. For example, if btnSmsCode, btnSubmit,
    // checkbox and etAddress are found but etBrand is not, id equals R.id.etBrand when the block
    // is left.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only one missing ID is ever
    // reported even if several are absent.
    missingId: {
      id = R.id.btnSmsCode;
      // findChildViewById searches below the root, not the root itself, and the result is assigned
      // to the declared type without another check.
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAddress;
      ClearEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBrand;
      ClearEditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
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

      id = R.id.etShopName;
      ClearEditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      ClearEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode_title;
      TextView etSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeTitle == null) {
        break missingId;
      }

      id = R.id.ettpassword;
      EditText ettpassword = ViewBindings.findChildViewById(rootView, id);
      if (ettpassword == null) {
        break missingId;
      }

      id = R.id.ettpassword_title;
      TextView ettpasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (ettpasswordTitle == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ivSeePassword;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      RelativeLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutShopName;
      RelativeLayout layoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopName == null) {
        break missingId;
      }

      id = R.id.layoutSupplier;
      LinearLayout layoutSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupplier == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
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

      // The root cast runs only after all twenty-seven lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new FragmentLoginPlatformNewBinding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          checkbox, etAddress, etBrand, etPassword, etPasswordTitle, etPhone, etPhoneTitle,
          etShopName, etSmsCode, etSmsCodeTitle, ettpassword, ettpasswordTitle, ivHeadimg,
          ivSeePassword, layoutAddress, layoutAgreement, layoutBrand, layoutShopName,
          layoutSupplier, tvAddress, tvAgreement, tvBrand, tvShopName, tvTips, tvUsername);
    }
    // getResourceName turns the failed ID into its package-qualified resource name, for example
    // one ending in id/etBrand, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
