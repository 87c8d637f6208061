/*
 * Binds the activity_search layout's 13 required child views and its root LinearLayout into one
 * object. The inflate overloads build the view tree and pass it to bind, which looks up each child
 * by ID in constructor order. bind creates the instance only when all 13 are present; otherwise it
 * reports the first absent one. The fields include a Toolbar, a ClearEditText for input, two
 * RecyclerViews and two custom views, TagCloudFullView and KeywordTagGridView, so the layout must
 * keep those exact classes or subclasses.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.KeywordTagGridView;
import com.qualedex.application.view.TagCloudFullView;
import com.qualedex.component.widget.ClearEditText;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; all 13 public views are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an ImageView, not a Button, and bound from the snake_case ID btn_delete.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ClearEditText etKeyword;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHotKeyword;

  @NonNull
  public final LinearLayout layoutPopularity;

  @NonNull
  public final LinearLayout layoutSearchTags;

  /**
   * Despite the rv prefix, this is a TagCloudFullView, not a RecyclerView, so RecyclerView APIs
   * are not available on it.
   */
  @NonNull
  public final TagCloudFullView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final KeywordTagGridView tgPopularity;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Field and ID are both spelled tvHistoryTile, so renaming either needs the other changed too.
   */
  @NonNull
  public final TextView tvHistoryTile;

  /**
   * Private, so only bind creates instances, and only with every view non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull Button btnSearch, @NonNull ClearEditText etKeyword,
      @NonNull ConstraintLayout layoutHistory, @NonNull LinearLayout layoutHotKeyword,
      @NonNull LinearLayout layoutPopularity, @NonNull LinearLayout layoutSearchTags,
      @NonNull TagCloudFullView rvHistory, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvSuggest, @NonNull KeywordTagGridView tgPopularity,
      @NonNull Toolbar toolbar, @NonNull TextView tvHistoryTile) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSearch = btnSearch;
    this.etKeyword = etKeyword;
    this.layoutHistory = layoutHistory;
    this.layoutHotKeyword = layoutHotKeyword;
    this.layoutPopularity = layoutPopularity;
    this.layoutSearchTags = layoutSearchTags;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvSuggest = rvSuggest;
    this.tgPopularity = tgPopularity;
    this.toolbar = toolbar;
    this.tvHistoryTile = tvHistoryTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape the layout params without attaching. Attaching is
    // done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Every required child view is looked up; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // A null from findChildViewById means no descendant has this ID. A view with the ID but
      // another class throws ClassCastException at this typed assignment.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      ClearEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      // The layout_ IDs are snake case while the fields are camel case; layout_history maps to
      // layoutHistory, and so on.
      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_hot_keyword;
      LinearLayout layoutHotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotKeyword == null) {
        break missingId;
      }

      id = R.id.layout_popularity;
      LinearLayout layoutPopularity = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularity == null) {
        break missingId;
      }

      id = R.id.layout_search_tags;
      LinearLayout layoutSearchTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTags == null) {
        break missingId;
      }

      id = R.id.rv_history;
      TagCloudFullView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      RecyclerView rvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      // The view under tg_popularity must be a KeywordTagGridView, not just any grid.
      id = R.id.tg_popularity;
      KeywordTagGridView tgPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tgPopularity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHistoryTile;
      TextView tvHistoryTile = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTile == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. Arguments must
      // follow the constructor's order, since the three LinearLayouts and two RecyclerViews could
      // be swapped without a compile error.
      return new ActivitySearchBinding((LinearLayout) rootView, btnDelete, btnSearch, etKeyword,
          layoutHistory, layoutHotKeyword, layoutPopularity, layoutSearchTags, rvHistory, rvHot,
          rvSuggest, tgPopularity, toolbar, tvHistoryTile);
    }
    // The break leaves id at the failing lookup. For example, if toolbar is missing, the message
    // names the toolbar resource and tvHistoryTile is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
