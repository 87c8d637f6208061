/*
 * Wraps a LinearLayout root holding a TagGridView, and exposes the grid and the root, the latter
 * under the name container. Only bind exists, and it needs a single lookup, so a missing
 * tagGridView is the only absent child that makes it throw.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.TagGridView;

public final class LayoutHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TagGridView tagGridView;

  private LayoutHomeFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TagGridView tagGridView) {
    this.rootView = rootView;
    this.container = container;
    this.tagGridView = tagGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // container is the root cast to LinearLayout, not a looked-up child, so it needs no ID and
      // cannot be missing; the cast throws ClassCastException if the root has another type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tagGridView;
      TagGridView tagGridView = ViewBindings.findChildViewById(rootView, id);
      if (tagGridView == null) {
        break missingId;
      }

      return new LayoutHomeFunctionBinding((LinearLayout) rootView, container, tagGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
