/*
 * Binds an error view and a progress indicator whose root is a FrameLayout, not the
 * ConstraintLayout of the similar setup bindings. The bind method finds both children by id in
 * order and throws NullPointerException naming the first missing one. It then casts the root to
 * FrameLayout, so getRoot returns that type.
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

public final class FragmentStartSelfRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and it passes
   * only children it has checked for null.
   */
  private FragmentStartSelfRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBarWithMessage progressBar) {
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
  public static FragmentStartSelfRegistrationBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout root is any other ViewGroup, even when
      // both children were found.
      return new FragmentStartSelfRegistrationBinding((FrameLayout) rootView, errorView, progressBar);
    }
    // id is still the last one tried, so a missing progress_bar is reported even though error_view
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
