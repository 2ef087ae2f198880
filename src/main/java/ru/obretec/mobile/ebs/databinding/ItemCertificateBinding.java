/*
 * Wraps the item_certificate layout, whose whole tree is one ImageTextImageView, in a binding.
 * inflate builds and optionally attaches the view, and bind casts the root and stores it under
 * both getRoot and imageText.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  private final ImageTextImageView rootView;

  /**
   * The same object as the root, since the layout's only view is exposed under this name.
   */
  @NonNull
  public final ImageTextImageView imageText;

  private ItemCertificateBinding(@NonNull ImageTextImageView rootView,
      @NonNull ImageTextImageView imageText) {
    this.rootView = rootView;
    this.imageText = imageText;
  }

  @Override
  @NonNull
  public ImageTextImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    // Checked at run time because the @NonNull annotation does not by itself stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    ImageTextImageView imageText = (ImageTextImageView) rootView;

    return new ItemCertificateBinding((ImageTextImageView) rootView, imageText);
  }
}
