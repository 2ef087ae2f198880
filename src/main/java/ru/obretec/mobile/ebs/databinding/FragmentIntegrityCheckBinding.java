/*
 * Binds a ConstraintLayout screen with an app bar binding, a LinearLayout content area, an
 * ErrorView and two text views. bind checks the five ids in declared order and wraps the app bar.
 * On the first missing id it throws a NullPointerException carrying that id's resource name;
 * otherwise it returns an instance holding all five children.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentIntegrityCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView integrityCheck;

  @NonNull
  public final AppCompatTextView version;

  private FragmentIntegrityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull LinearLayout content,
      @NonNull ErrorView errorView, @NonNull TextView integrityCheck,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.errorView = errorView;
    this.integrityCheck = integrityCheck;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegrityCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // This id comes from the ru.rt.omni_ui resource class rather than the app's R, so the layout
      // must mark the container with that content id for the lookup to succeed.
      id = ru.rt.omni_ui.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.integrity_check;
      // integrityCheck is typed as a plain TextView while version below is an AppCompatTextView.
      // Each assignment casts, so the view in the layout must be assignable to the declared type.
      TextView integrityCheck = ViewBindings.findChildViewById(rootView, id);
      if (integrityCheck == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reaching here means every lookup returned non-null, so the root cast to ConstraintLayout
      // is the only step left that can fail.
      return new FragmentIntegrityCheckBinding((ConstraintLayout) rootView, binding_appbar, content,
          errorView, integrityCheck, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
