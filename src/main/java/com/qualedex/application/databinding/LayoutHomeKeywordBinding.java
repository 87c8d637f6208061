/*
 * Binds a LinearLayout root and its KeywordTagGridView, found under R.id.tag_cloud, to final
 * fields. bind is the only entry point, so callers pass in an existing root. The single lookup
 * either succeeds or ends in a NullPointerException naming the ID.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.KeywordTagGridView;

public final class LayoutHomeKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KeywordTagGridView tagCloud;

  private LayoutHomeKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull KeywordTagGridView tagCloud) {
    this.rootView = rootView;
    this.container = container;
    this.tagCloud = tagCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root also serves as container; because this cast runs before id is set, a wrong root
      // type throws ClassCastException while id is still unassigned.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tag_cloud;
      KeywordTagGridView tagCloud = ViewBindings.findChildViewById(rootView, id);
      if (tagCloud == null) {
        break missingId;
      }

      // container and rootView refer to the same object.
      return new LayoutHomeKeywordBinding((LinearLayout) rootView, container, tagCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
