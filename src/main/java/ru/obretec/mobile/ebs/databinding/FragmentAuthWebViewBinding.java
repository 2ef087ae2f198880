/*
 * Offers a ViewBinding whose root is a FrameLayout; getRoot hands back rootView, which nothing
 * here sets.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthWebViewBinding implements ViewBinding {
   private FrameLayout rootView;

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
