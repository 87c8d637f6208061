/*
 * Holds typed references for a ConstraintLayout that contains a more-notice TextView, two
 * ImageViews and a notice-content TextView, and also exposes the root as container. bind is the
 * only way in: it checks three children, casts the root, then checks the last child. It throws
 * NullPointerException naming the first absent ID.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class LayoutHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView despite the btn prefix, so only TextView members are available through
   * this field.
   */
  @NonNull
  public final TextView btnMoreNotice;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvNoticeContent;

  private LayoutHomeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMoreNotice, @NonNull ImageView ivNotice,
      @NonNull ImageView ivNoticeImg, @NonNull ConstraintLayout container,
      @NonNull TextView tvNoticeContent) {
    this.rootView = rootView;
    this.btnMoreNotice = btnMoreNotice;
    this.ivNotice = ivNotice;
    this.ivNoticeImg = ivNoticeImg;
    this.container = container;
    this.tvNoticeContent = tvNoticeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more_notice;
      TextView btnMoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice_img;
      ImageView ivNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeImg == null) {
        break missingId;
      }

      // The root cast sits between lookups, so with a wrong root type the three lookups above
      // still run before ClassCastException; container is the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      return new LayoutHomeNoticeBinding((ConstraintLayout) rootView, btnMoreNotice, ivNotice,
          ivNoticeImg, container, tvNoticeContent);
    }
    // If tv_notice_content is missing, id holds its ID here even though the root cast ran in
    // between, because the cast never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
