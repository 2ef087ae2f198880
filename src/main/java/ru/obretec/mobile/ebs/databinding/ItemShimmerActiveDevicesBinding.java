/*
 * Holds a single LinearLayout root returned by getRoot, with no child view fields and no inflate
 * or bind methods.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShimmerActiveDevicesBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
