/*
 * Implements ViewBinding with an ImageView root that getRoot returns without any change.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ViewMapPointMarkerSelectedBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
