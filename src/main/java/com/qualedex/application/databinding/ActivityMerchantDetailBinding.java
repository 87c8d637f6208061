/*
 * Binds the merchant detail screen's views by ID and exposes them as final typed fields: the
 * toolbar, centred title, follow and QR code buttons, the MerchantDetailHeaderLayout header, and
 * the tab layout with its ViewPager2. inflate creates the root and passes it to bind, which checks
 * each child in a fixed order and throws a NullPointerException naming the first one absent. Every
 * field of a returned binding is therefore set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.view.MerchantDetailHeaderLayout;

import cn.k3.bao66.R;

/**
 * Typed view references for R.layout.activity_merchant_detail: the toolbar with its title, QR code
 * and follow buttons, the merchant header, and the tabs over their pager.
 */
public final class ActivityMerchantDetailBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout, the type that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final MerchantDetailHeaderLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenterTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; reached only from bind once all seven views are found.
   */
  private ActivityMerchantDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow, @NonNull ImageView btnQrCode, @NonNull MerchantDetailHeaderLayout headerLayout, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarCenterTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnQrCode = btnQrCode;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarCenterTitle = toolbarCenterTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The root is added to parent below only when attachToParent is
    // true, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up; rootView must already hold the merchant detail layout.
   */
  @NonNull
  public static ActivityMerchantDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      ImageView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      // headerLayout is a custom view class. A view of another class under this ID throws
      // ClassCastException at this assignment instead of leading to the missing-ID error.
      id = R.id.headerLayout;
      MerchantDetailHeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException.
      return new ActivityMerchantDetailBinding((LinearLayout) rootView, btnFollow, btnQrCode, headerLayout, tabLayout, toolbar, toolbarCenterTitle, viewPager);
    }
    // id is the ID of the failed lookup, for example viewPager when the pager alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
