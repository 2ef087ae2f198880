/*
 * Supplies a ViewBinding rooted at a LinearLayout; getRoot returns rootView, which no code here
 * assigns.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthBottomSheetBinding implements ViewBinding {
   private LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
