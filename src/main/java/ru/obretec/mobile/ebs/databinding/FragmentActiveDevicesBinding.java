/*
 * Binds a ConstraintLayout-rooted layout by resolving six children under the root: an app bar, an
 * ErrorView, a shimmer loader, a RecyclerView, a LinearLayout and a SwipeRefreshLayout. bind stops
 * at the first one that is absent. The app bar child is handed to WidgetAppbarV2Binding.bind and
 * kept as a nested binding rather than a raw view. Callers either receive a binding whose fields
 * are all non-null or a NullPointerException naming the absent view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentActiveDevicesBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * Nested binding created from the appbar view during bind, not the view itself.
    */
   public final WidgetAppbarV2Binding appbar;
   public final ErrorView errorView;
   public final ShimmerFrameLayout loaderLayout;
   public final RecyclerView recycler;
   public final LinearLayout shimmerStories;
   public final SwipeRefreshLayout swipeRefreshLayout;

   private FragmentActiveDevicesBinding(ConstraintLayout rootView, WidgetAppbarV2Binding appbar, ErrorView errorView, ShimmerFrameLayout loaderLayout, RecyclerView recycler, LinearLayout shimmerStories, SwipeRefreshLayout swipeRefreshLayout) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.errorView = errorView;
      this.loaderLayout = loaderLayout;
      this.recycler = recycler;
      this.shimmerStories = shimmerStories;
      this.swipeRefreshLayout = swipeRefreshLayout;
   }

   /**
    * Lookups run in the order appbar, error_view, loader_layout, recycler, shimmer_stories,
    * swipeRefreshLayout, and id is updated before each one. For example, a layout without recycler
    * throws with R.id.recycler's resource name, and the last two views are never checked.
    */
   public static FragmentActiveDevicesBinding bind(View rootView) {
      int id = R.id.appbar;
      // findChildViewById returns null when no view with this ID exists under rootView, which
      // sends control to the throw.
      View appbarView = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbarView != null) {
         WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
         id = R.id.error_view;
         ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, R.id.error_view);
         if (errorView != null) {
            id = R.id.loader_layout;
            ShimmerFrameLayout loaderLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, R.id.loader_layout);
            if (loaderLayout != null) {
               id = R.id.recycler;
               RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler);
               if (recycler != null) {
                  id = R.id.shimmer_stories;
                  LinearLayout shimmerStories = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.shimmer_stories);
                  if (shimmerStories != null) {
                     id = R.id.swipeRefreshLayout;
                     SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                     if (swipeRefreshLayout != null) {
                        // The root is cast only after every child is found; a root of another type
                        // fails here with ClassCastException.
                        return new FragmentActiveDevicesBinding((ConstraintLayout)rootView, appbar, errorView, loaderLayout, recycler, shimmerStories, swipeRefreshLayout);
                     }
                  }
               }
            }
         }
      }

      // Reached only through a null lookup; getResourceName turns the int ID into its
      // package:type/entry name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
