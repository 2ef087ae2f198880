/*
 * Binds the same error view and progress indicator as the plain setup layout, and also exposes
 * contentLayout. That field is the root view cast a second time, not a separate child. The bind
 * method runs the id lookups in order and throws for the first child that is absent, so when
 * several are missing only the earliest is reported.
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

public final class FragmentSetupSkziWithAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  /**
   * Same object as rootView, so layout changes made through it also affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private FragmentSetupSkziWithAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBarWithMessage progressBar,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupSkziWithAnimationBinding bind(@NonNull View rootView) {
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

      // Taken straight from the root with no lookup, so this step cannot reach the missing-id
      // path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FragmentSetupSkziWithAnimationBinding((ConstraintLayout) rootView, errorView,
          progressBar, contentLayout);
    }
    // getResourceName turns the failing id into a package:type/entry string. For example, a
    // missing error_view yields a name ending in id/error_view, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
