/*
 * Binds the main screen's views by ID and exposes them as final typed fields: the tab pager and
 * bottom navigation, the login guide bar and its button, and the service button and text. The root
 * here is a FrameLayout, not a LinearLayout. Both inflate overloads end in bind, which looks up
 * each child in turn and throws a NullPointerException naming the first one absent. A returned
 * binding therefore never holds a null view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cn.k3.bao66.R;

/**
 * Typed view references for R.layout.activity_main: the tab pager and bottom navigation in the
 * content layout, the login guide bar with its button, and the service button with its collapsed
 * tab.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the type that bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final LinearLayout loginGuideLayout;

  @NonNull
  public final TextView tvService;

  /**
   * Private; bind calls it only after all seven lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button btnLogin,
      @NonNull TextView btnService, @NonNull LinearLayout contentLayout,
      @NonNull ViewPager2 contentViewPager, @NonNull LinearLayout loginGuideLayout,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnLogin = btnLogin;
    this.btnService = btnService;
    this.contentLayout = contentLayout;
    this.contentViewPager = contentViewPager;
    this.loginGuideLayout = loginGuideLayout;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching happens below only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated. The lookups search the views under rootView,
   * including nested ones such as those inside contentLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnService;
      TextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      // contentLayout is looked up as a LinearLayout. If the layout gives this ID to a view of
      // another class, the assignment throws ClassCastException instead of breaking out.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentViewPager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.loginGuideLayout;
      LinearLayout loginGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideLayout == null) {
        break missingId;
      }

      // tvService is checked last, so it is named only when every other view was found.
      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationView, btnLogin,
          btnService, contentLayout, contentViewPager, loginGuideLayout, tvService);
    }
    // id holds the failing ID at this point; if both btnLogin and tvService are missing, btnLogin
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
