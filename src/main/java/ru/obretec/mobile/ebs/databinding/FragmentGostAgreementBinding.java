/*
 * Exposes a FrameLayout as a view binding root through getRoot; it holds no child view references.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGostAgreementBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
