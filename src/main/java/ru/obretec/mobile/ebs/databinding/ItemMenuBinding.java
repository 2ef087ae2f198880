/*
 * Exposes an ImageTextImageView, held in rootView, as the binding's root through getRoot, which
 * ViewBinding requires.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private ImageTextImageView rootView;

  @Override
  @NonNull
  public ImageTextImageView getRoot() {
    return rootView;
  }
}
