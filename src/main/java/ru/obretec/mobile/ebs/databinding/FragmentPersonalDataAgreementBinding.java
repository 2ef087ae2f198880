/*
 * Gathers the views of the personal-data agreement layout into one holder: bind takes an already
 * inflated root, looks up the app bar, error view, progress bar and web view beneath it, and hands
 * them to the private constructor. Callers then reach each view through a final field, and getRoot
 * returns that same root. The app bar is wrapped in its own WidgetAppbarV2Binding, which runs that
 * layout's own lookups.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentPersonalDataAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private FragmentPersonalDataAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the later checks, the app bar test runs the other lookups inside its true branch, so
    // a null app bar skips the branch and reaches the throw with id still R.id.appbar.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar != null) {
        WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);
        id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        id = R.id.progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.webview;
        WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of
        // another class fails with ClassCastException and not with the missing-view error.
        return new FragmentPersonalDataAgreementBinding((ConstraintLayout) rootView, binding_appbar,
            errorView, progressBar, webview);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
