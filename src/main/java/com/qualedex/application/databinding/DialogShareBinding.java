/*
 * Binds the dialog_share layout, a cancel button and four text views, to final fields that callers
 * can reach after inflation. inflate builds the tree and passes its root to bind, which resolves
 * the children one at a time. The binding is constructed only when all five children are present.
 * Otherwise bind throws a NullPointerException naming the first ID it could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqSpace;

  @NonNull
  public final TextView tvShareWeixin;

  @NonNull
  public final TextView tvShareWeixinCircle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is null.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareQqSpace,
      @NonNull TextView tvShareWeixin, @NonNull TextView tvShareWeixinCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvShareQq = tvShareQq;
    this.tvShareQqSpace = tvShareQqSpace;
    this.tvShareWeixin = tvShareWeixin;
    this.tvShareWeixinCircle = tvShareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the caller decides where the returned root
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so one inflation path
    // serves both cases. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // btn_cancel is checked before the four share views; when several views are missing, only
      // the first in this order is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq_space;
      TextView tvShareQqSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQqSpace == null) {
        break missingId;
      }

      id = R.id.tv_share_weixin;
      TextView tvShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeixin == null) {
        break missingId;
      }

      id = R.id.tv_share_weixin_circle;
      TextView tvShareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeixinCircle == null) {
        break missingId;
      }

      // rootView is cast without a check, so the root element of dialog_share must be a
      // LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, btnCancel, tvShareQq, tvShareQqSpace,
          tvShareWeixin, tvShareWeixinCircle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
