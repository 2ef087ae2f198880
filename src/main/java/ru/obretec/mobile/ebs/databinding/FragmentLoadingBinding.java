/*
 * Binds a FrameLayout root holding an ErrorView and a ProgressBarWithMessage. bind looks up
 * error_view first, then progress_bar, and returns a binding only if both exist.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  private FragmentLoadingBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull ProgressBarWithMessage progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. With both views missing, the exception names error_view, because
    // the search stops at the first failure.
    int id;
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

      // No app bar lookup is made, so a FrameLayout root with just these two children is enough
      // for bind to succeed.
      return new FragmentLoadingBinding((FrameLayout) rootView, errorView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
