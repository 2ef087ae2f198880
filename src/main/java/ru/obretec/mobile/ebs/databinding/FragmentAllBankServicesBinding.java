/*
 * Provides a ViewBinding whose root is a SwipeRefreshLayout; getRoot returns the rootView field,
 * which no code here assigns.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllBankServicesBinding implements ViewBinding {
   private SwipeRefreshLayout rootView;

   @Override
   public SwipeRefreshLayout getRoot() {
      return this.rootView;
   }
}
