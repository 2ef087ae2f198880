/*
 * Exposes a ConstraintLayout field as the root view through the ViewBinding getRoot contract.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSupportEstimateBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
