/*
 * Exposes a screen's root ConstraintLayout through the ViewBinding contract. getRoot returns the
 * rootLayout field as it is stored.
 */
package com.qualedex.application.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
