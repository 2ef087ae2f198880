/*
 * Binds a certificate list layout with a ConstraintLayout root: an app bar wrapped in its nested
 * binding, a RecyclerView, an error view, a platform ProgressBar and a guideline. bind looks these
 * up in that order and either returns a complete binding or throws a NullPointerException naming
 * the first id not found.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentCertificatesBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the incoming view to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final RecyclerView certificates;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The guideline is a required child too; dropping it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline toolbarGuideline;

  private FragmentCertificatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull RecyclerView certificates,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.certificates = certificates;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificatesBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id holding the id that failed, for example R.id.error_view when the
    // app bar and the list are found but the error view is not.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.certificates;
      RecyclerView certificates = ViewBindings.findChildViewById(rootView, id);
      if (certificates == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCertificatesBinding((ConstraintLayout) rootView, binding_appbar,
          certificates, errorView, progressBar, toolbarGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
