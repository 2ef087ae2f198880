/*
 * Binds the service list screen under a LinearLayout root. The screen holds an appbar, a
 * ChipsFilterWidget with a Guideline, a RecyclerView, a SwipeRefreshLayout, an ErrorView, and a
 * ShimmerFrameLayout with its own RecyclerView and FrameLayout. bind resolves these nine views in
 * a fixed order and wraps the appbar in its own binding. It either passes them all to the private
 * constructor or throws a NullPointerException with the resource name of the first id it could not
 * find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.filters.ChipsFilterWidget;

public final class FragmentServiceListBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final WidgetAppbarV2Binding appbar;

  /**
   * A ConstraintLayout Guideline, found by the same id search as the other views even though the
   * root is a LinearLayout.
   */
  public final Guideline chipGuideLine;

  public final ErrorView errorView;

  public final RecyclerView recycler;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * recycler and shimmerQuestions are both RecyclerViews, so only argument order keeps them apart
   * in the constructor call; a swap would still compile.
   */
  public final RecyclerView shimmerQuestions;

  public final FrameLayout shimmerViewContainer;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The field name differs from its layout id, which is widget_chips_filter, not
   * chips_filter_widget.
   */
  public final ChipsFilterWidget chipsFilterWidget;

  private FragmentServiceListBinding(LinearLayout rootLayout, WidgetAppbarV2Binding appbar,
      Guideline chipGuideLine, ErrorView errorView, RecyclerView recycler,
      ShimmerFrameLayout shimmerLayout, RecyclerView shimmerQuestions,
      FrameLayout shimmerViewContainer, SwipeRefreshLayout swipeRefreshLayout,
      ChipsFilterWidget chipsFilterWidget) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.chipGuideLine = chipGuideLine;
    this.errorView = errorView;
    this.recycler = recycler;
    this.shimmerLayout = shimmerLayout;
    this.shimmerQuestions = shimmerQuestions;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.chipsFilterWidget = chipsFilterWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static FragmentServiceListBinding bind(View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.chip_guide_line;
      Guideline chipGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (chipGuideLine == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_questions;
      RecyclerView shimmerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuestions == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      FrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Last lookup. A rename of widget_chips_filter in the layout must be matched here, or bind
      // throws at this step.
      id = R.id.widget_chips_filter;
      ChipsFilterWidget chipsFilterWidget = ViewBindings.findChildViewById(rootView, id);
      if (chipsFilterWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentServiceListBinding((LinearLayout) rootView, binding_appbar, chipGuideLine,
          errorView, recycler, shimmerLayout, shimmerQuestions, shimmerViewContainer,
          swipeRefreshLayout, chipsFilterWidget);
    }
    // For example, if shimmer_layout is missing, appbar, chip_guide_line, error_view and recycler
    // were found first. id then holds R.id.shimmer_layout, and the four remaining views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
