/*
 * Binds a toolbar layout with a skip button, a MaterialToolbar and a title, all found under a
 * ConstraintLayout root that is also exposed as container. bind expects an already inflated view
 * and checks skip button, toolbar and title in that order. It throws an error naming the first id
 * it cannot find.
 */
package ru.obretec.ebs.core.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.obretec.ebs.core.ui.R;

public final class WidgetToolbarWithSkipButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order differs from field order, with container last, so callers must pass arguments
   * in this signature's order. skipButton and title are both AppCompatTextView, so swapping them
   * would still compile.
   */
  private WidgetToolbarWithSkipButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView skipButton, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarWithSkipButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_button;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Container is the root cast again, so container and rootView refer to the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new WidgetToolbarWithSkipButtonBinding((ConstraintLayout) rootView, skipButton, toolbar, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
