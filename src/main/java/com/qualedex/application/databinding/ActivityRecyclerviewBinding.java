/*
 * Binds the activity_recyclerview layout to typed fields: inflate builds the view tree and passes
 * it to bind, which finds the status layout and the list by ID and wraps them with the root
 * LinearLayout. If either child is absent, bind throws a NullPointerException naming that view's
 * resource, so the layout and this class must change together.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.component.widget.StatusLayout;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout pageLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout pageLoadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageLoadingView = pageLoadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params from the parent
    // without adding it. Attaching happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Every required child view is looked up; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pageLoadingView;
      StatusLayout pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRecyclerviewBinding((LinearLayout) rootView, pageLoadingView, recyclerView);
    }
    // The labeled break leaves id holding the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
