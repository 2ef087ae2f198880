/*
 * Holds typed references to an error view and a progress indicator inside a ConstraintLayout root,
 * so a fragment can reach both without repeated lookups. The static bind method is the only way to
 * get an instance. It looks up each child by id, and the first lookup that returns null ends it
 * with an exception naming that id.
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

public final class FragmentSetupSkziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  private FragmentSetupSkziBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBarWithMessage progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupSkziBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id is set
    // before each lookup, after a break it still holds the id that was not found.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithMessage progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentSetupSkziBinding((ConstraintLayout) rootView, errorView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
