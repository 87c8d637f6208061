/*
 * Gives typed access to a bottom dialog layout holding a title, a message, a bottom bar and a
 * positive button. Callers either inflate the layout here or pass an existing view to bind. Both
 * paths end in bind, which checks the four children in order and builds the binding only when none
 * is missing.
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

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogBottomBinding(@NonNull LinearLayout rootLayout, @NonNull Button positiveButton,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.positiveButton = positiveButton;
    this.bottomBarLayout = bottomBarLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent, and
    // attaching by addView keeps bind receiving the layout's own root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after an early break it names the missing child; for
    // example, a missing tv_dialog_message leaves id at R.id.tv_dialog_message.
    int id;
    missingId: {
      id = R.id.btn_dialog_positive;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_bar;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBottomBinding((LinearLayout) rootView, positiveButton, bottomBarLayout,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
