/*
 * Binds an error view and a progress indicator, stored as widgetProgress, inside a
 * ConstraintLayout root. The bind method checks error_view first and then widget_progress, and
 * throws for the first one missing. It builds the binding only after both are found, and casts the
 * root to ConstraintLayout.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentStartEbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Looked up under widget_progress, not the progress_bar id used by similar bindings, so the
   * layout must use this exact id.
   */
  @NonNull
  public final ProgressBarWithMessage widgetProgress;

  private FragmentStartEbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBarWithMessage widgetProgress) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.widgetProgress = widgetProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartEbsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.widget_progress;
      ProgressBarWithMessage widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }

      return new FragmentStartEbsBinding((ConstraintLayout) rootView, errorView, widgetProgress);
    }
    // Reached only through a break. By then id holds the one lookup that failed, so the message
    // names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
