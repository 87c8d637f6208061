/*
 * Binds a service detail screen: a toolbar with title and share button, a progress-aware web view,
 * and a bottom bar with a round logo, contact icons, and service name and price texts. The inflate
 * overloads inflate the layout resource and call bind. bind fetches ten required children by id in
 * a fixed order and either builds a holder of final references or throws, naming the first id it
 * could not resolve.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.ui.webview.ProgressWebView;
import com.qualedex.component.widget.CircleImageView;

public final class ActivityPhotographyServiceBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView ivContactPhone;

  @NonNull
  public final ImageView ivContactQq;

  @NonNull
  public final CircleImageView ivLogoCircle;

  /**
   * Container of the bottom contact area, bound separately from its children ivContactPhone,
   * ivContactQq and ivLogoCircle, which are looked up directly from the root.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenterTitle;

  @NonNull
  public final TextView tvServiceMoney;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Typed as the project's ProgressWebView. The layout element with this id must be that class or
   * a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressWebView webView;

  /**
   * Private, so instances exist only after bind has confirmed that all ten child views are
   * present.
   */
  private ActivityPhotographyServiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView btnShare, @NonNull ImageView ivContactPhone,
      @NonNull ImageView ivContactQq, @NonNull CircleImageView ivLogoCircle,
      @NonNull LinearLayout layoutBottom, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenterTitle, @NonNull TextView tvServiceMoney,
      @NonNull TextView tvServiceName, @NonNull ProgressWebView webView) {
    this.rootLayout = rootLayout;
    this.btnShare = btnShare;
    this.ivContactPhone = ivContactPhone;
    this.ivContactQq = ivContactQq;
    this.ivLogoCircle = ivLogoCircle;
    this.layoutBottom = layoutBottom;
    this.toolbar = toolbar;
    this.toolbarCenterTitle = toolbarCenterTitle;
    this.tvServiceMoney = tvServiceMoney;
    this.tvServiceName = tvServiceName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPhotographyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that has no parent and is not attached, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. The
    // following addView performs attachment only when the caller asked for it.
    View root = inflater.inflate(R.layout.activity_photography_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographyServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its id.
    int id;
    // The labeled block gives all ten checks one shared failure path. id holds the value assigned
    // just before the failing lookup when control leaves the block.
    missingId: {
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Layout ids here are snake_case, while some others in this method are camelCase. Each must
      // match the layout's android:id spelling exactly.
      id = R.id.iv_contact_phone;
      ImageView ivContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhone == null) {
        break missingId;
      }

      id = R.id.iv_contact_qq;
      ImageView ivContactQq = ViewBindings.findChildViewById(rootView, id);
      if (ivContactQq == null) {
        break missingId;
      }

      id = R.id.iv_logo_circle;
      CircleImageView ivLogoCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCircle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_center_title;
      TextView toolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_money;
      TextView tvServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order mirrors the constructor's
      // parameter list.
      return new ActivityPhotographyServiceBinding((LinearLayout) rootView, btnShare,
          ivContactPhone, ivContactQq, ivLogoCircle, layoutBottom, toolbar, toolbarCenterTitle,
          tvServiceMoney, tvServiceName, webView);
    }
    // getResourceName gives the full name of the absent id. For example, a layout lacking the
    // price text is reported as its tv_service_money entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
