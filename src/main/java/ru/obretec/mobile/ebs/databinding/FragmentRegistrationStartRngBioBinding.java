/*
 * Gives typed access to the views of a registration screen layout that holds an RngView. Instances
 * are built only through bind, which checks each required view below the root and throws on the
 * first one missing. Unlike the other bindings in this package, it has no app bar, so there is no
 * nested binding to build.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.registration.RngView;

public final class FragmentRegistrationStartRngBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final Group rngGroup;

  @NonNull
  public final RngView rngView;

  @NonNull
  public final AppCompatTextView title;

  private FragmentRegistrationStartRngBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ErrorView errorView,
      @NonNull ProgressBarWithMessage progressBar, @NonNull AppCompatTextView progressTitle,
      @NonNull Group rngGroup, @NonNull RngView rngView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.progressTitle = progressTitle;
    this.rngGroup = rngGroup;
    this.rngView = rngView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStartRngBioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, outside any null check, so a root that is not a ConstraintLayout
      // fails with ClassCastException before any lookup runs. id is not assigned yet; Java's
      // definite-assignment rule still holds because every break follows an assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.progress_title;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.rng_group;
      Group rngGroup = ViewBindings.findChildViewById(rootView, id);
      if (rngGroup == null) {
        break missingId;
      }

      id = R.id.rng_view;
      RngView rngView = ViewBindings.findChildViewById(rootView, id);
      if (rngView == null) {
        break missingId;
      }

      // The ID for title comes from another module's R class, not this app's.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container is passed as both the root and the container field, so getRoot() and container
      // return the same view.
      return new FragmentRegistrationStartRngBioBinding(container, container,
          errorView, progressBar, progressTitle, rngGroup, rngView, title);
    }
    // Names the first missing view; for example, with no rng_group the message ends in
    // id/rng_group, and rng_view and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
