/*
 * Implements ViewBinding with only a root ConstraintLayout field, which getRoot returns; no child
 * views are bound here.
 */
package ru.obretec.ebs.core.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetToolbarWithSkipButtonBlackBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
