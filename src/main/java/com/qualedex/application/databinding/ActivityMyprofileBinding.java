/*
 * Gives typed access to the views of the activity_myprofile layout, so callers use final fields
 * instead of repeated id lookups. Control runs from inflate, which builds the view tree, to bind,
 * which finds each required child by id, and then to the private constructor, which stores the
 * children. bind builds no instance while any child is absent, so every field of a returned object
 * is non-null and points into the one tree that getRoot returns. The fields are final and are set
 * once, in the constructor.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.CircleImageView;

public final class ActivityMyprofileBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Bound from R.id.iv_headimg. Field names here are the ids with underscores dropped and camel
   * case applied, as in tv_brandSimple becoming tvBrandSimple, so search the layout by the id
   * spelling.
   */
  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final ImageView ivSexFlag;

  @NonNull
  public final LinearLayout layoutModifyTips;

  @NonNull
  public final LinearLayout layoutSeller;

  @NonNull
  public final LinearLayout layoutSupplier;

  /**
   * Bound from R.id.tv_brand, which is not the same id as the tvBrand used by the profile editing
   * layout.
   */
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandSimple;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMerchantModifyTips;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModifyTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSupplierAddress;

  @NonNull
  public final TextView tvSupplierMobile;

  @NonNull
  public final TextView tvSupplierQQ;

  @NonNull
  public final TextView tvSupplierWechat;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only caller. Arguments are positional and many share the TextView
   * type, so reordering these parameters without reordering the call in bind would quietly swap
   * fields.
   */
  private ActivityMyprofileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CircleImageView ivHeadimg, @NonNull ImageView ivSexFlag,
      @NonNull LinearLayout layoutModifyTips, @NonNull LinearLayout layoutSeller,
      @NonNull LinearLayout layoutSupplier, @NonNull TextView tvBrand,
      @NonNull TextView tvBrandSimple, @NonNull TextView tvEmail,
      @NonNull TextView tvMerchantModifyTips, @NonNull TextView tvMobile,
      @NonNull TextView tvModifyTips, @NonNull TextView tvName, @NonNull TextView tvQq,
      @NonNull TextView tvSex, @NonNull TextView tvSupplierAddress,
      @NonNull TextView tvSupplierMobile, @NonNull TextView tvSupplierQQ,
      @NonNull TextView tvSupplierWechat, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivHeadimg = ivHeadimg;
    this.ivSexFlag = ivSexFlag;
    this.layoutModifyTips = layoutModifyTips;
    this.layoutSeller = layoutSeller;
    this.layoutSupplier = layoutSupplier;
    this.tvBrand = tvBrand;
    this.tvBrandSimple = tvBrandSimple;
    this.tvEmail = tvEmail;
    this.tvMerchantModifyTips = tvMerchantModifyTips;
    this.tvMobile = tvMobile;
    this.tvModifyTips = tvModifyTips;
    this.tvName = tvName;
    this.tvQq = tvQq;
    this.tvSex = tvSex;
    this.tvSupplierAddress = tvSupplierAddress;
    this.tvSupplierMobile = tvSupplierMobile;
    this.tvSupplierQQ = tvSupplierQQ;
    this.tvSupplierWechat = tvSupplierWechat;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root that bind received, already typed as LinearLayout. This is the outermost view
   * of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. The parent still
    // supplies layout params, but the inflater returns the new root instead of the parent, and
    // bind needs the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_myprofile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id that was not found. For example, if btnSubmit is found but iv_headimg is not,
    // the second break fires with id equal to R.id.iv_headimg, and the exception names that
    // resource.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById returns null when no view with this id sits under the root. If the real
      // view is not a Button, the assignment fails with a ClassCastException instead of returning
      // null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ivSexFlag;
      ImageView ivSexFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSexFlag == null) {
        break missingId;
      }

      id = R.id.layoutModifyTips;
      LinearLayout layoutModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyTips == null) {
        break missingId;
      }

      id = R.id.layoutSeller;
      LinearLayout layoutSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeller == null) {
        break missingId;
      }

      id = R.id.layoutSupplier;
      LinearLayout layoutSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupplier == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brandSimple;
      TextView tvBrandSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandSimple == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMerchantModifyTips;
      TextView tvMerchantModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantModifyTips == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvModifyTips;
      TextView tvModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSupplierAddress;
      TextView tvSupplierAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierAddress == null) {
        break missingId;
      }

      id = R.id.tvSupplierMobile;
      TextView tvSupplierMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierMobile == null) {
        break missingId;
      }

      id = R.id.tvSupplierQQ;
      TextView tvSupplierQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierQQ == null) {
        break missingId;
      }

      id = R.id.tvSupplierWechat;
      TextView tvSupplierWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierWechat == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast fails unless the root is a
      // LinearLayout.
      return new ActivityMyprofileBinding((LinearLayout) rootView, btnSubmit, ivHeadimg, ivSexFlag,
          layoutModifyTips, layoutSeller, layoutSupplier, tvBrand, tvBrandSimple, tvEmail,
          tvMerchantModifyTips, tvMobile, tvModifyTips, tvName, tvQq, tvSex, tvSupplierAddress,
          tvSupplierMobile, tvSupplierQQ, tvSupplierWechat, tvUsername);
    }
    // Turns the numeric id into its resource name for the message. Lookups stop at the first
    // missing view, so only that one is reported even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
