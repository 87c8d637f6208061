/*
 * Binds the dialog_tips layout, with a close control, a positive button in a bottom bar, and title
 * and message text, to final fields. Both inflate overloads end in bind, which resolves the five
 * children in a fixed order. The private constructor is called only when all five are found.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first missing ID.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed ImageView, not Button, and the lookup below assigns to the same type; a
   * layout element of another class would fail with ClassCastException.
   */
  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final Button btnDialogPositive;

  @NonNull
  public final LinearLayout llDialogBottomBar;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null.
   */
  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDialogClose,
      @NonNull Button btnDialogPositive, @NonNull LinearLayout llDialogBottomBar,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.btnDialogPositive = btnDialogPositive;
    this.llDialogBottomBar = llDialogBottomBar;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This ID is written in camelCase while the IDs after it use snake_case; the name must match
      // the layout exactly for the lookup to succeed.
      id = R.id.btnDialogClose;
      ImageView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_positive;
      Button btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_bar;
      LinearLayout llDialogBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so the root element of dialog_tips must be
      // one.
      return new DialogTipsBinding((LinearLayout) rootView, btnDialogClose, btnDialogPositive,
          llDialogBottomBar, tvDialogMessage, tvDialogTitle);
    }
    // Reached only after a break; for example, if btnDialogClose is found but btn_dialog_positive
    // is not, the message names btn_dialog_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
