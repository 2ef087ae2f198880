/*
 * Binds a ConstraintLayout-rooted screen with an error view, a text-based logo, an image logo and
 * a title. bind looks up the four children in order, stops at the first missing one and reports
 * its resource name in a NullPointerException. Otherwise it casts the root and passes all five
 * views to the private constructor, which just stores them.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentWelcomePinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Both logo fields are required by bind, so the layout must contain the text view and the image
   * view together.
   */
  @NonNull
  public final AppCompatTextView initialLogo;

  @NonNull
  public final ImageView initialLogoDefault;

  @NonNull
  public final AppCompatTextView welcomeTitle;

  private FragmentWelcomePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull AppCompatTextView initialLogo,
      @NonNull ImageView initialLogoDefault, @NonNull AppCompatTextView welcomeTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.initialLogo = initialLogo;
    this.initialLogoDefault = initialLogoDefault;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePinCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.initial_logo;
      AppCompatTextView initialLogo = ViewBindings.findChildViewById(rootView, id);
      if (initialLogo == null) {
        break missingId;
      }

      id = R.id.initial_logo_default;
      ImageView initialLogoDefault = ViewBindings.findChildViewById(rootView, id);
      if (initialLogoDefault == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others here, so renaming it in the layout to a
      // snake_case form would break this lookup.
      id = R.id.welcomeTitle;
      AppCompatTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass, so a root of the
      // wrong type throws ClassCastException at this point.
      return new FragmentWelcomePinCodeBinding((ConstraintLayout) rootView, errorView, initialLogo,
          initialLogoDefault, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
