/*
 * Maps the views of the dialog_remaining layout to typed, final fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the six required children by ID
 * and calls the private constructor only after all six are found, so a returned binding holds no
 * null view. A missing child stops binding with a NullPointerException naming that ID, and a root
 * that is not a LinearLayout fails the cast.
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

public final class DialogRemainingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout llDialogBottomBar;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewDialogLine;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to build an instance;
   * the constructor stores the references without checking them again.
   */
  private DialogRemainingBinding(@NonNull LinearLayout rootView, @NonNull Button btnPositive,
      @NonNull LinearLayout llDialogBottomBar, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle,
      @NonNull View viewDialogLine) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.llDialogBottomBar = llDialogBottomBar;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.viewDialogLine = viewDialogLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. When
    // attachToParent is true the root is added below instead, so parent must then be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemainingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups run in this order, so if both the button and the title are missing, the
      // exception names btn_dialog_positive.
      id = R.id.btn_dialog_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_bar;
      LinearLayout llDialogBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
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

      id = R.id.view_dialog_line;
      View viewDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLine == null) {
        break missingId;
      }

      // The root is cast without a check: if the layout's root element is not a LinearLayout, this
      // throws ClassCastException after all the children were found.
      return new DialogRemainingBinding((LinearLayout) rootView, btnPositive, llDialogBottomBar,
          tvDialogContent, tvDialogMessage, tvDialogTitle, viewDialogLine);
    }
    // This point is reached only through a break, with id still holding the failed lookup; for
    // example, it is R.id.tv_dialog_content when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
