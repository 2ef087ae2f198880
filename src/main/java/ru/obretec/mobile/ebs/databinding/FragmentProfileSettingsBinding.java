/*
 * Gives typed access to the views of the profile settings screen. Instances are built only through
 * bind, which resolves each required view under the root, binds the nested app bar, and throws on
 * the first view it cannot find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerFrameLayout loaderLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout shimmerStories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull ConstraintLayout container,
      @NonNull ShimmerFrameLayout loaderLayout, @NonNull RecyclerView recycler,
      @NonNull LinearLayout shimmerStories, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.loaderLayout = loaderLayout;
    this.recycler = recycler;
    this.shimmerStories = shimmerStories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing app bar is reported by its own ID.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // The root is used directly as container, so there is no lookup or null check for it; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loader_layout;
      ShimmerFrameLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_stories;
      LinearLayout shimmerStories = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStories == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ID for title comes from another module's R class, so the layout must use that ID for
      // this lookup to succeed.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container is passed twice, as the private root and as the public container field, so
      // getRoot() and container are the same view.
      return new FragmentProfileSettingsBinding(container, binding_appbar,
          container, loaderLayout, recycler, shimmerStories, swipeRefreshLayout, title);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing
    // view; for example, without a recycler it ends in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
