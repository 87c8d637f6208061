/*
 * Turns the activity_register layout into one object holding typed references to its 32 required
 * child views plus the root LinearLayout. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each child by ID in a fixed order and then calls the private
 * constructor, so an instance exists only when every view was found. The first absent view stops
 * the lookups and raises a NullPointerException naming its resource. A view whose ID matches but
 * whose class differs fails with ClassCastException at its typed assignment in bind.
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

import com.qualedex.component.widget.ClearEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed only through getRoot; every public view below is
   * looked up inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID LayoutRegLogoTips, with a capital L, so a search for the field name will not
   * find the layout entry.
   */
  @NonNull
  public final LinearLayout layoutRegLogoTips;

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

  /**
   * Typed as a plain EditText, unlike the ClearEditText inputs, so the layout's etPassword view
   * must stay an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final ClearEditText etQq;

  @NonNull
  public final ClearEditText etShopName;

  @NonNull
  public final ClearEditText etSmsCode;

  @NonNull
  public final TextView etSmsCodeTitle;

  @NonNull
  public final ClearEditText etWechat;

  /**
   * Also a plain EditText, bound from the ID ettpassword; its title field below comes from
   * ettpassword_title.
   */
  @NonNull
  public final EditText ettpassword;

  @NonNull
  public final TextView ettpasswordTitle;

  @NonNull
  public final ImageView ivRegLogo;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final RelativeLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final RelativeLayout layoutShopName;

  @NonNull
  public final RelativeLayout layoutWechat;

  /**
   * Bound from the lower-case ID layoutqq, not layoutQq.
   */
  @NonNull
  public final RelativeLayout layoutQq;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgreement;

  /**
   * tvBrand, tvQq, tvShopName and tvWechat come from snake_case IDs such as tv_brand. Renaming an
   * ID in the layout means renaming it in bind as well.
   */
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null. Many
   * parameters share a type, so the order here must match the call in bind.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRegLogoTips, @NonNull Button btnSmsCode, @NonNull Button btnSubmit,
      @NonNull CheckBox checkbox, @NonNull ClearEditText etAddress, @NonNull ClearEditText etBrand,
      @NonNull EditText etPassword, @NonNull TextView etPasswordTitle,
      @NonNull ClearEditText etPhone, @NonNull TextView etPhoneTitle, @NonNull ClearEditText etQq,
      @NonNull ClearEditText etShopName, @NonNull ClearEditText etSmsCode,
      @NonNull TextView etSmsCodeTitle, @NonNull ClearEditText etWechat,
      @NonNull EditText ettpassword, @NonNull TextView ettpasswordTitle,
      @NonNull ImageView ivRegLogo, @NonNull ImageView ivSeePassword,
      @NonNull RelativeLayout layoutAddress, @NonNull LinearLayout layoutAgreement,
      @NonNull RelativeLayout layoutBrand, @NonNull LinearLayout layoutShop,
      @NonNull RelativeLayout layoutShopName, @NonNull RelativeLayout layoutWechat,
      @NonNull RelativeLayout layoutQq, @NonNull TextView tvAddress,
      @NonNull TextView tvAgreement, @NonNull TextView tvBrand, @NonNull TextView tvQq,
      @NonNull TextView tvShopName, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.layoutRegLogoTips = layoutRegLogoTips;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etBrand = etBrand;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.etQq = etQq;
    this.etShopName = etShopName;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeTitle = etSmsCodeTitle;
    this.etWechat = etWechat;
    this.ettpassword = ettpassword;
    this.ettpasswordTitle = ettpasswordTitle;
    this.ivRegLogo = ivRegLogo;
    this.ivSeePassword = ivSeePassword;
    this.layoutAddress = layoutAddress;
    this.layoutAgreement = layoutAgreement;
    this.layoutBrand = layoutBrand;
    this.layoutShop = layoutShop;
    this.layoutShopName = layoutShopName;
    this.layoutWechat = layoutWechat;
    this.layoutQq = layoutQq;
    this.tvAddress = tvAddress;
    this.tvAgreement = tvAgreement;
    this.tvBrand = tvBrand;
    this.tvQq = tvQq;
    this.tvShopName = tvShopName;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The explicit
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Every required child view is looked up; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. If both etBrand and tvWechat were
      // absent, the loop would stop at etBrand and report only that one, and tvWechat's absence
      // would show only once etBrand is restored.
      id = R.id.LayoutRegLogoTips;
      // findChildViewById returns null when no descendant has the ID. The typed local adds a cast,
      // so a view of another class throws ClassCastException instead of reaching the null check.
      LinearLayout layoutRegLogoTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegLogoTips == null) {
        break missingId;
      }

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

      // The field etPasswordTitle is bound from the ID etPassword_title, which has an underscore
      // suffix.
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

      id = R.id.etQq;
      ClearEditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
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

      id = R.id.etSmsCodeTitle;
      TextView etSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeTitle == null) {
        break missingId;
      }

      id = R.id.etWechat;
      ClearEditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.ettpassword;
      EditText ettpassword = ViewBindings.findChildViewById(rootView, id);
      if (ettpassword == null) {
        break missingId;
      }

      // As with etPassword_title, the title ID keeps its underscore, unlike the camel-case field
      // name.
      id = R.id.ettpassword_title;
      TextView ettpasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (ettpasswordTitle == null) {
        break missingId;
      }

      id = R.id.ivRegLogo;
      ImageView ivRegLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRegLogo == null) {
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

      id = R.id.layoutShop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layoutShopName;
      RelativeLayout layoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopName == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      RelativeLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      // Looked up by layoutqq, which matches the field only when case is ignored.
      id = R.id.layoutqq;
      RelativeLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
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

      // From here on the IDs use underscores, tv_brand, tv_qq, tv_shop_name and tv_wechat, while
      // the fields are camel case.
      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException. Eight
      // TextView-typed, seven ClearEditText and five RelativeLayout arguments could be swapped
      // without a compile error, silently binding the wrong view to a field.
      return new ActivityRegisterBinding((LinearLayout) rootView, layoutRegLogoTips, btnSmsCode,
          btnSubmit, checkbox, etAddress, etBrand, etPassword, etPasswordTitle, etPhone,
          etPhoneTitle, etQq, etShopName, etSmsCode, etSmsCodeTitle, etWechat, ettpassword,
          ettpasswordTitle, ivRegLogo, ivSeePassword, layoutAddress, layoutAgreement, layoutBrand,
          layoutShop, layoutShopName, layoutWechat, layoutQq, tvAddress, tvAgreement, tvBrand, tvQq,
          tvShopName, tvWechat);
    }
    // getResourceName gives the package:type/entry form, so the message shows the full resource
    // name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
