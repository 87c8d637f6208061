/*
 * Wraps the fragment_merchant_profile layout, a LinearLayout root, and keeps a typed reference to
 * each of its 23 named child views. Callers either use inflate, which builds the tree and
 * delegates to bind, or call bind directly on an existing tree. bind looks up every child in a
 * fixed order and constructs the object only when all are found, so an instance never holds a null
 * reference. The first absent id aborts with a NullPointerException naming that resource. All
 * fields are final and set once in the private constructor.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.DrawableTextView;

public final class FragmentMerchantProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's DrawableTextView; if the view under R.id.btnContact has another class,
   * the typed assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final DrawableTextView btnContact;

  @NonNull
  public final ImageView ivMerchantLevel;

  @NonNull
  public final ImageView ivMerchantLicense;

  /**
   * CircleImageView bound from R.id.ivMerchantLogo; the same class rule as btnContact applies.
   */
  @NonNull
  public final CircleImageView ivMerchantLogo;

  /**
   * The four tag images are read from the snake-case ids iv_merchant_tag_1 through
   * iv_merchant_tag_4, so the layout must keep those ids whatever the fields are called.
   */
  @NonNull
  public final ImageView ivMerchantTag1;

  @NonNull
  public final ImageView ivMerchantTag2;

  @NonNull
  public final ImageView ivMerchantTag3;

  @NonNull
  public final ImageView ivMerchantTag4;

  @NonNull
  public final ConstraintLayout layoutMerchantLicense;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Despite the ll prefix this is a ConstraintLayout, as are llOldPinpai and llOldShopname; the
   * layout must declare those three with that class.
   */
  @NonNull
  public final ConstraintLayout llMobile;

  @NonNull
  public final ConstraintLayout llOldPinpai;

  @NonNull
  public final ConstraintLayout llOldShopname;

  /**
   * Bound from R.id.ll_profile, the only container here whose id is snake case.
   */
  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout tgListLayout;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantType;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOldPinpai;

  @NonNull
  public final TextView tvOldShopname;

  @NonNull
  public final TextView tvPinpai;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvShopname;

  /**
   * Only bind calls this, after every lookup has succeeded; many arguments share a type, so a
   * swapped order would still compile.
   */
  private FragmentMerchantProfileBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView btnContact, @NonNull ImageView ivMerchantLevel,
      @NonNull ImageView ivMerchantLicense, @NonNull CircleImageView ivMerchantLogo,
      @NonNull ImageView ivMerchantTag1, @NonNull ImageView ivMerchantTag2,
      @NonNull ImageView ivMerchantTag3, @NonNull ImageView ivMerchantTag4,
      @NonNull ConstraintLayout layoutMerchantLicense, @NonNull LinearLayout llAddress,
      @NonNull ConstraintLayout llMobile, @NonNull ConstraintLayout llOldPinpai,
      @NonNull ConstraintLayout llOldShopname, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout tgListLayout, @NonNull TextView tvMerchantName,
      @NonNull TextView tvMerchantType, @NonNull TextView tvMobile, @NonNull TextView tvOldPinpai,
      @NonNull TextView tvOldShopname, @NonNull TextView tvPinpai, @NonNull TextView tvQq,
      @NonNull TextView tvShopname) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.ivMerchantLevel = ivMerchantLevel;
    this.ivMerchantLicense = ivMerchantLicense;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivMerchantTag1 = ivMerchantTag1;
    this.ivMerchantTag2 = ivMerchantTag2;
    this.ivMerchantTag3 = ivMerchantTag3;
    this.ivMerchantTag4 = ivMerchantTag4;
    this.layoutMerchantLicense = layoutMerchantLicense;
    this.llAddress = llAddress;
    this.llMobile = llMobile;
    this.llOldPinpai = llOldPinpai;
    this.llOldShopname = llOldShopname;
    this.llProfile = llProfile;
    this.tgListLayout = tgListLayout;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantType = tvMerchantType;
    this.tvMobile = tvMobile;
    this.tvOldPinpai = tvOldPinpai;
    this.tvOldShopname = tvOldShopname;
    this.tvPinpai = tvPinpai;
    this.tvQq = tvQq;
    this.tvShopname = tvShopname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentMerchantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException; when true,
   * the root is added after inflation so the returned binding still wraps the layout root.
   */
  @NonNull
  public static FragmentMerchantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root; parent, if given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_merchant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, such as a fragment's view, and fails fast on
   * the first child that is absent.
   */
  @NonNull
  public static FragmentMerchantProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the constructor call and lands on the throw with id still set; for example, if
    // btnContact and ivMerchantLevel are found but R.id.ivMerchantLicense is not, id holds that
    // value.
    missingId: {
      id = R.id.btnContact;
      // findChildViewById is generic, so the cast to DrawableTextView happens at this assignment;
      // a view of another class throws ClassCastException here instead of reaching the
      // missing-view path.
      DrawableTextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.ivMerchantLevel;
      ImageView ivMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLevel == null) {
        break missingId;
      }

      id = R.id.ivMerchantLicense;
      ImageView ivMerchantLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLicense == null) {
        break missingId;
      }

      id = R.id.ivMerchantLogo;
      CircleImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.iv_merchant_tag_1;
      ImageView ivMerchantTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantTag1 == null) {
        break missingId;
      }

      id = R.id.iv_merchant_tag_2;
      ImageView ivMerchantTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantTag2 == null) {
        break missingId;
      }

      id = R.id.iv_merchant_tag_3;
      ImageView ivMerchantTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantTag3 == null) {
        break missingId;
      }

      id = R.id.iv_merchant_tag_4;
      ImageView ivMerchantTag4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantTag4 == null) {
        break missingId;
      }

      id = R.id.layoutMerchantLicense;
      ConstraintLayout layoutMerchantLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantLicense == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llMobile;
      ConstraintLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.llOldPinpai;
      ConstraintLayout llOldPinpai = ViewBindings.findChildViewById(rootView, id);
      if (llOldPinpai == null) {
        break missingId;
      }

      id = R.id.llOldShopname;
      ConstraintLayout llOldShopname = ViewBindings.findChildViewById(rootView, id);
      if (llOldShopname == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tgListLayout;
      LinearLayout tgListLayout = ViewBindings.findChildViewById(rootView, id);
      if (tgListLayout == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvMerchantType;
      TextView tvMerchantType = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantType == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvOldPinpai;
      TextView tvOldPinpai = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPinpai == null) {
        break missingId;
      }

      id = R.id.tvOldShopname;
      TextView tvOldShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvOldShopname == null) {
        break missingId;
      }

      id = R.id.tvPinpai;
      TextView tvPinpai = ViewBindings.findChildViewById(rootView, id);
      if (tvPinpai == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tvShopname;
      TextView tvShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvShopname == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the root cast to LinearLayout happens
      // last.
      return new FragmentMerchantProfileBinding((LinearLayout) rootView, btnContact, ivMerchantLevel,
          ivMerchantLicense, ivMerchantLogo, ivMerchantTag1, ivMerchantTag2, ivMerchantTag3,
          ivMerchantTag4, layoutMerchantLicense, llAddress, llMobile, llOldPinpai, llOldShopname,
          llProfile, tgListLayout, tvMerchantName, tvMerchantType, tvMobile, tvOldPinpai,
          tvOldShopname, tvPinpai, tvQq, tvShopname);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ and the
    // entry name, such as id/ivMerchantLicense.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
