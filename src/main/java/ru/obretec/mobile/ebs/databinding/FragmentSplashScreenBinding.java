/*
 * Binds a splash layout holding a text title, an error view, two images and an update widget, all
 * under a ConstraintLayout root. The bind method finds the five children by id in a fixed order
 * and keeps the root itself as splashLayout. The first absent child stops binding with a
 * NullPointerException, and any references found before it are dropped. getRoot and splashLayout
 * return the same object.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.update_app.UpdateAppWidget;

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bioTitle;

  @NonNull
  public final ErrorView errorView;

  /**
   * Alias of rootView, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout splashLayout;

  @NonNull
  public final AppCompatImageView gosView;

  @NonNull
  public final AppCompatImageView mainView;

  /**
   * Typed as UpdateAppWidget, so the view under update_app_error must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UpdateAppWidget updateAppError;

  private FragmentSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bioTitle, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout splashLayout,
      @NonNull AppCompatImageView gosView, @NonNull AppCompatImageView mainView,
      @NonNull UpdateAppWidget updateAppError) {
    this.rootView = rootView;
    this.bioTitle = bioTitle;
    this.errorView = errorView;
    this.splashLayout = splashLayout;
    this.gosView = gosView;
    this.mainView = mainView;
    this.updateAppError = updateAppError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bio_title;
      AppCompatTextView bioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bioTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Assigned from the root without a lookup. It sits between two lookups yet leaves id
      // unchanged, so a later failure still reports the right id.
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      id = R.id.gos_view;
      AppCompatImageView gosView = ViewBindings.findChildViewById(rootView, id);
      if (gosView == null) {
        break missingId;
      }

      id = R.id.main_view;
      AppCompatImageView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.update_app_error;
      UpdateAppWidget updateAppError = ViewBindings.findChildViewById(rootView, id);
      if (updateAppError == null) {
        break missingId;
      }

      return new FragmentSplashScreenBinding((ConstraintLayout) rootView, bioTitle, errorView,
          splashLayout, gosView, mainView, updateAppError);
    }
    // Example: if gos_view is found but main_view is not, id was last set to R.id.main_view, so
    // the message names main_view and never gos_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
