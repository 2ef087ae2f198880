/*
 * Exposes only an AppBarLayout root through getRoot, with no factory methods and no child fields.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class WidgetAppbarSelfRegBlackBinding implements ViewBinding {
  @NonNull
  private AppBarLayout rootView;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }
}
