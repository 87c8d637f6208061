/*
 * Binds the merchant profile layout's views to typed fields so callers can reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate overloads,
 * both of which end in bind, or passes an already inflated root straight to bind. bind searches
 * for each required view under the root in a fixed order. On the first view it cannot find, it
 * throws a NullPointerException naming that id; otherwise it hands the root and all twenty views
 * to the private constructor. Every field is final, so a binding always refers to the one view
 * tree it was built from.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed the full required-view check.
 */
public final class ActivityMerchantProfileBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, which returns it typed as LinearLayout
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMerchanLicense;

  @NonNull
  public final ImageView ivMerchantLevel;

  @NonNull
  public final CircleImageView ivMerchantLogo;

  /**
   * The four tag fields are bound to the layout ids iv_merchant_tag_1 through iv_merchant_tag_4. A
   * missing-view message shows those id spellings, not these field names; the same holds for
   * llProfile, which is bound to ll_profile.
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

  @NonNull
  public final ConstraintLayout llMobile;

  @NonNull
  public final ConstraintLayout llOldPinpai;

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
  public final TextView tvPinpai;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvShopname;

  /**
   * bind passes the views by position in exactly this order. Several neighbouring parameters share
   * the ImageView type, such as the four tags, so swapping two of them here or at the call would
   * still compile but would fill the wrong fields.
   */
  private ActivityMerchantProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMerchanLicense,
      @NonNull ImageView ivMerchantLevel, @NonNull CircleImageView ivMerchantLogo,
      @NonNull ImageView ivMerchantTag1, @NonNull ImageView ivMerchantTag2,
      @NonNull ImageView ivMerchantTag3, @NonNull ImageView ivMerchantTag4,
      @NonNull ConstraintLayout layoutMerchantLicense, @NonNull LinearLayout llAddress,
      @NonNull ConstraintLayout llMobile, @NonNull ConstraintLayout llOldPinpai,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout tgListLayout,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantType,
      @NonNull TextView tvMobile, @NonNull TextView tvOldPinpai, @NonNull TextView tvPinpai,
      @NonNull TextView tvQq, @NonNull TextView tvShopname) {
    this.rootView = rootView;
    this.ivMerchanLicense = ivMerchanLicense;
    this.ivMerchantLevel = ivMerchantLevel;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivMerchantTag1 = ivMerchantTag1;
    this.ivMerchantTag2 = ivMerchantTag2;
    this.ivMerchantTag3 = ivMerchantTag3;
    this.ivMerchantTag4 = ivMerchantTag4;
    this.layoutMerchantLicense = layoutMerchantLicense;
    this.llAddress = llAddress;
    this.llMobile = llMobile;
    this.llOldPinpai = llOldPinpai;
    this.llProfile = llProfile;
    this.tgListLayout = tgListLayout;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantType = tvMerchantType;
    this.tvMobile = tvMobile;
    this.tvOldPinpai = tvOldPinpai;
    this.tvPinpai = tvPinpai;
    this.tvQq = tvQq;
    this.tvShopname = tvShopname;
  }

  /**
   * This narrows ViewBinding's View return type to LinearLayout, which is the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for that container, but attachToRoot
    // is false, so nothing is attached here; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_merchant_profile, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path after it, while full
   * success returns from inside the block. For example, if tvQq is absent, the first eighteen
   * lookups succeed, id still holds R.id.tvQq at the break, tvShopname is never searched, and the
   * message carries tvQq's resource name.
   */
  @NonNull
  public static ActivityMerchantProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivMerchanLicense;
      // findChildViewById searches the views below rootView, not rootView itself. A view that has
      // this id but is not an ImageView fails the assignment with ClassCastException instead of
      // producing the missing-view message.
      ImageView ivMerchanLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchanLicense == null) {
        break missingId;
      }

      id = R.id.ivMerchantLevel;
      ImageView ivMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLevel == null) {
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

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ActivityMerchantProfileBinding((LinearLayout) rootView,
          ivMerchanLicense, ivMerchantLevel, ivMerchantLogo, ivMerchantTag1, ivMerchantTag2,
          ivMerchantTag3, ivMerchantTag4, layoutMerchantLicense, llAddress, llMobile, llOldPinpai,
          llProfile, tgListLayout, tvMerchantName, tvMerchantType, tvMobile, tvOldPinpai, tvPinpai,
          tvQq, tvShopname);
    }
    // This is reached only through a break. getResourceName expands the int id into its full
    // package:type/entry name, so the message names the absent layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
