/*
 * Binds the service detail screen, whose FrameLayout root holds an appbar, an ErrorView, a
 * ProgressBarWithMessage and a RecyclerView. bind finds these four in that order and wraps the
 * appbar in its own binding. It throws a NullPointerException naming the first missing id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentServiceDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so the root of this layout must be a FrameLayout for the cast in bind to
   * succeed.
   */
  private final FrameLayout rootLayout;

  public final WidgetAppbarV2Binding appbar;

  public final ErrorView errorView;

  public final ProgressBarWithMessage progressBar;

  public final RecyclerView recycler;

  private FragmentServiceDetailBinding(FrameLayout rootLayout, WidgetAppbarV2Binding appbar,
      ErrorView errorView, ProgressBarWithMessage progressBar, RecyclerView recycler) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  /**
   * Narrows the return type to FrameLayout, matching the root cast in bind.
   */
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static FragmentServiceDetailBinding bind(View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentServiceDetailBinding((FrameLayout) rootView, binding_appbar, errorView,
          progressBar, recycler);
    }
    // For example, if recycler is absent, id was last set to R.id.recycler, so its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
