/*
 * Holds typed references to the views of one followed-product list row and builds them from a row
 * view that is already inflated. The static bind method looks up each required child by ID in a
 * fixed order, stops at the first one that is absent and turns its ID into an error message. Only
 * when all eleven children are found does it call the private constructor, which stores them in
 * final fields. getRoot hands back the row's root LinearLayout, so the binding can stand in for
 * the whole row.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.RoundImageView;
import com.qualedex.component.widget.flowview.TagFlowView;

public final class AdapterFollowProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TagFlowView tagList;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView popularityText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stateText;

  private AdapterFollowProductItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView checkbox, @NonNull ImageView cancelIcon, @NonNull RoundImageView imageView,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TagFlowView tagList, @NonNull TextView datetimeText, @NonNull TextView nameText,
      @NonNull TextView popularityText, @NonNull TextView priceText, @NonNull TextView stateText) {
    this.rootLayout = rootLayout;
    this.checkbox = checkbox;
    this.cancelIcon = cancelIcon;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.tagList = tagList;
    this.datetimeText = datetimeText;
    this.nameText = nameText;
    this.popularityText = popularityText;
    this.priceText = priceText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterFollowProductItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; because it is set before each lookup, at the break it still
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared local type, so a child with this ID but of another view class throws
      // ClassCastException here rather than reaching the break.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tg_list;
      TagFlowView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView popularityText = ViewBindings.findChildViewById(rootView, id);
      if (popularityText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterFollowProductItemBinding((LinearLayout) rootView, checkbox, cancelIcon,
          imageView, infoLayout, contentLayout, tagList, datetimeText, nameText, popularityText,
          priceText, stateText);
    }
    // Example: if tv_popularity is absent, the first eight lookups succeed, the break leaves id at
    // R.id.tv_popularity, and the message ends with its full resource name in
    // package:id/tv_popularity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
