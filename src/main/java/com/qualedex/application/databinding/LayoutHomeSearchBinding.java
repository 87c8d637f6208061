/*
 * Binds a LinearLayout holding a search ImageButton, a search TextView, a ConstraintLayout input
 * area and a RecyclerView of search tags. bind is the only entry point: it resolves four IDs in
 * order and casts the root for container. Field names differ from the IDs they come from, so
 * tracing a view means matching IDs rather than names.
 */
package com.qualedex.application.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class LayoutHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton searchButton;

  /**
   * Declared as TextView, so only TextView members are reachable through this field, even if the
   * layout places a subclass under this ID.
   */
  @NonNull
  public final TextView searchText;

  @NonNull
  public final ConstraintLayout searchInputLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView searchTagList;

  private LayoutHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton searchButton, @NonNull TextView searchText,
      @NonNull ConstraintLayout searchInputLayout, @NonNull LinearLayout container,
      @NonNull RecyclerView searchTagList) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.searchInputLayout = searchInputLayout;
    this.container = container;
    this.searchTagList = searchTagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with both inBtnSearch and searchTag missing,
      // the message names inBtnSearch, since the block is left at the first failure.
      id = R.id.inBtnSearch;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.inEtSearch;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      ConstraintLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      // container needs no lookup: it is the root cast to LinearLayout and the same object as
      // rootView.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.searchTag;
      RecyclerView searchTagList = ViewBindings.findChildViewById(rootView, id);
      if (searchTagList == null) {
        break missingId;
      }

      return new LayoutHomeSearchBinding((LinearLayout) rootView, searchButton, searchText,
          searchInputLayout, container, searchTagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
