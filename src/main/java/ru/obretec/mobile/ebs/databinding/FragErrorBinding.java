/*
 * Gives a ViewBinding rooted at a FrameLayout; getRoot returns the rootView field, which nothing
 * here assigns.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragErrorBinding implements ViewBinding {
   private FrameLayout rootView;

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
