/*
 * Implements ViewBinding with one LinearLayout root field, returned by getRoot; no child views or
 * bind method are declared.
 */
package com.qualedex.application.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterKucunSkusItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
