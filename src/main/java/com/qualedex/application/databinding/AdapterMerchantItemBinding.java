/*
 * Binds the twenty child views of a merchant list item to typed final fields below a
 * ConstraintLayout root. bind walks the IDs in a fixed order and leaves through a labelled break
 * at the first missing child, so only a full set reaches the private constructor. getRoot then
 * returns the root so the binding can stand in for the whole item view. The class offers no
 * inflate method, so callers inflate the layout themselves and pass the resulting view to bind.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.RoundImageView;

public final class AdapterMerchantItemBinding implements ViewBinding {
  /**
   * Root handed in by bind, typed as ConstraintLayout so getRoot can return that type instead of a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as a TextView even though its ID is btn_location, so the child with that ID must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final Button xyappButton;

  @NonNull
  public final RoundImageView logoImage;

  /**
   * The three new-product image fields are separate references, one per fixed ID, so their number
   * is set by the layout and this class together.
   */
  @NonNull
  public final ImageView newProductImage1;

  @NonNull
  public final ImageView newProductImage2;

  @NonNull
  public final ImageView newProductImage3;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout modifyTipsLayout;

  @NonNull
  public final LinearLayout newProductLayout;

  @NonNull
  public final LinearLayout xyMarksLayout;

  @NonNull
  public final ImageView merchantLevelImage;

  /**
   * The child with ID tg_list must be a TagCloudView for the assignment in bind to succeed.
   */
  @NonNull
  public final TagCloudView tagCloudView;

  @NonNull
  public final TextView activeNumText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView brandModifyTipsText;

  @NonNull
  public final TextView joinMonthText;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView productNumText;

  @NonNull
  public final TextView stopFlagText;

  @NonNull
  public final TextView titleModifyTipsText;

  /**
   * Private so that instances come only from bind, which passes each view in parameter order;
   * swapping two arguments of the same type would compile yet bind views to the wrong fields.
   */
  private AdapterMerchantItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView locationText, @NonNull Button xyappButton, @NonNull RoundImageView logoImage,
      @NonNull ImageView newProductImage1, @NonNull ImageView newProductImage2,
      @NonNull ImageView newProductImage3, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout modifyTipsLayout, @NonNull LinearLayout newProductLayout,
      @NonNull LinearLayout xyMarksLayout, @NonNull ImageView merchantLevelImage,
      @NonNull TagCloudView tagCloudView, @NonNull TextView activeNumText,
      @NonNull TextView addressText, @NonNull TextView brandModifyTipsText,
      @NonNull TextView joinMonthText, @NonNull TextView merchantNameText,
      @NonNull TextView productNumText, @NonNull TextView stopFlagText,
      @NonNull TextView titleModifyTipsText) {
    this.rootLayout = rootLayout;
    this.locationText = locationText;
    this.xyappButton = xyappButton;
    this.logoImage = logoImage;
    this.newProductImage1 = newProductImage1;
    this.newProductImage2 = newProductImage2;
    this.newProductImage3 = newProductImage3;
    this.dataLayout = dataLayout;
    this.modifyTipsLayout = modifyTipsLayout;
    this.newProductLayout = newProductLayout;
    this.xyMarksLayout = xyMarksLayout;
    this.merchantLevelImage = merchantLevelImage;
    this.tagCloudView = tagCloudView;
    this.activeNumText = activeNumText;
    this.addressText = addressText;
    this.brandModifyTipsText = brandModifyTipsText;
    this.joinMonthText = joinMonthText;
    this.merchantNameText = merchantNameText;
    this.productNumText = productNumText;
    this.stopFlagText = stopFlagText;
    this.titleModifyTipsText = titleModifyTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterMerchantItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labelled block is left early, it identifies the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.btn_location;
      // Each lookup casts the generic result of findChildViewById to the local's declared type; a
      // child with the right ID but an incompatible class throws ClassCastException instead of
      // reaching the missing-view message.
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.btn_xyapp;
      Button xyappButton = ViewBindings.findChildViewById(rootView, id);
      if (xyappButton == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      RoundImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_new_product_img1;
      ImageView newProductImage1 = ViewBindings.findChildViewById(rootView, id);
      if (newProductImage1 == null) {
        break missingId;
      }

      id = R.id.iv_new_product_img2;
      ImageView newProductImage2 = ViewBindings.findChildViewById(rootView, id);
      if (newProductImage2 == null) {
        break missingId;
      }

      id = R.id.iv_new_product_img3;
      ImageView newProductImage3 = ViewBindings.findChildViewById(rootView, id);
      if (newProductImage3 == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.layoutModifyTips;
      LinearLayout modifyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyTipsLayout == null) {
        break missingId;
      }

      id = R.id.layout_new_product;
      LinearLayout newProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProductLayout == null) {
        break missingId;
      }

      id = R.id.layout_xy_marks;
      LinearLayout xyMarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (xyMarksLayout == null) {
        break missingId;
      }

      id = R.id.rb_merchant_level;
      ImageView merchantLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLevelImage == null) {
        break missingId;
      }

      // Worked case: if only tg_list is absent, the eleven lookups before it succeed, the break
      // leaves id at R.id.tg_list, and the eight lookups after it are never tried.
      id = R.id.tg_list;
      TagCloudView tagCloudView = ViewBindings.findChildViewById(rootView, id);
      if (tagCloudView == null) {
        break missingId;
      }

      id = R.id.tv_active_num;
      TextView activeNumText = ViewBindings.findChildViewById(rootView, id);
      if (activeNumText == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvBrandModifyTips;
      TextView brandModifyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (brandModifyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_join_mouth;
      TextView joinMonthText = ViewBindings.findChildViewById(rootView, id);
      if (joinMonthText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView merchantNameText = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameText == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView productNumText = ViewBindings.findChildViewById(rootView, id);
      if (productNumText == null) {
        break missingId;
      }

      id = R.id.tvStopFlag;
      TextView stopFlagText = ViewBindings.findChildViewById(rootView, id);
      if (stopFlagText == null) {
        break missingId;
      }

      id = R.id.tvTitleModifyTips;
      TextView titleModifyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (titleModifyTipsText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new AdapterMerchantItemBinding((ConstraintLayout) rootView, locationText, xyappButton,
          logoImage, newProductImage1, newProductImage2, newProductImage3, dataLayout,
          modifyTipsLayout, newProductLayout, xyMarksLayout, merchantLevelImage, tagCloudView,
          activeNumText, addressText, brandModifyTipsText, joinMonthText, merchantNameText,
          productNumText, stopFlagText, titleModifyTipsText);
    }
    // getResourceName yields the full name in package:id/name form, which is appended to the
    // exception text so the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
