/*
 * Implements ViewBinding with a single TextView field serving as the root, which getRoot hands
 * back.
 */
package com.qualedex.application.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterSearchHistoryBinding implements ViewBinding {
  @NonNull
  private TextView rootText;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }
}
