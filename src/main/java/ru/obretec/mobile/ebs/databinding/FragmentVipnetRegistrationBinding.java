/*
 * Holds only a ConstraintLayout root, returned by getRoot; it has no bind or inflate factory and
 * no child view fields.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentVipnetRegistrationBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
