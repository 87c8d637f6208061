/*
 * Binds the product error-report screen: a product name label, a free-text content field, a
 * RecyclerView and a submit button. The inflate overloads inflate the layout resource and pass its
 * root to bind. bind resolves the four children by id and throws, naming the first id it does not
 * find, before the holder is created.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

/**
 * 商品纠错
 */
public final class ActivityProductComplaintErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  /**
   * Only the RecyclerView itself is bound. Its adapter and layout manager are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so the only instances are those bind builds after all four lookups succeed.
   */
  private ActivityProductComplaintErrorBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnSubmit, @NonNull EditText etContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvProductName) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProductComplaintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a free-standing root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductComplaintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. Attachment, when requested, happens
    // only through the addView call.
    View root = inflater.inflate(R.layout.activity_product_complaint_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductComplaintErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its id.
    int id;
    // On any null lookup control leaves this block, and id still names the failed child for the
    // message below.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached with all four children found. The cast matches the LinearLayout root type declared
      // for getRoot.
      return new ActivityProductComplaintErrorBinding((LinearLayout) rootView, btnSubmit, etContent,
          recyclerView, tvProductName);
    }
    // Converts the failed id to its full resource name, so a layout without et_content reports
    // that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
