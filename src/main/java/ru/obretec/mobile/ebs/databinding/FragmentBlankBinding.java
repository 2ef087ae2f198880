/*
 * Holds a CoordinatorLayout root and returns it from getRoot, with no child view fields and no
 * bind factory.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
