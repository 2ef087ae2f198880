/*
 * Implements ViewBinding with a ConstraintLayout root that getRoot returns without any change.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPersonalAgreementParagraphBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
