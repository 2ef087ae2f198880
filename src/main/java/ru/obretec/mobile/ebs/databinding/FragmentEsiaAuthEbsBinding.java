/*
 * Holds typed references to the children of a FrameLayout root: an app bar and a progress widget,
 * each wrapped in its own binding, plus an ErrorView and a FrameLayout container. The static bind
 * method looks up each child by id in a fixed order. It builds an instance only when every lookup
 * succeeds, and otherwise throws naming the first missing id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentEsiaAuthEbsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final WidgetProgressBinding widgetProgress;

  private FragmentEsiaAuthEbsBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull ErrorView errorView,
      @NonNull FrameLayout webViewContainer, @NonNull WidgetProgressBinding widgetProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.webViewContainer = webViewContainer;
    this.widgetProgress = widgetProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaAuthEbsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each step stores its id before searching, so a
    // break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind can throw in its turn if the included app bar layout lacks one of its own
      // required views.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.widget_progress;
      View widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }
      WidgetProgressBinding binding_widgetProgress = WidgetProgressBinding.bind(widgetProgress);

      // The cast assumes the root passed in is a FrameLayout; any other root fails here with
      // ClassCastException after all children were found.
      return new FragmentEsiaAuthEbsBinding((FrameLayout) rootView, binding_appbar, errorView,
          webViewContainer, binding_widgetProgress);
    }
    // Example: if web_view_container is absent, id still holds R.id.web_view_container and the
    // message ends with a name of the form package:id/web_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
