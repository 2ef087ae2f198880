/*
 * Gives typed access to the views of the random-number check screen layout. bind resolves each
 * required view below the given root in a fixed order, wraps the app bar view in its own nested
 * binding, and hands everything to the private constructor. The first view that is not found ends
 * the search with a NullPointerException naming it. Unlike the other bindings here, the root has
 * no separate public field and is reached only through getRoot.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentRandomNumberCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final AppCompatTextView checkButton;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility applies
   * to every view it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView demoModeIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ErrorView errorView;

  /**
   * Guidelines are layout helpers that are not drawn, yet they are still required, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LinearLayout warningContainer;

  /**
   * Private, so instances come only from bind, which has already rejected every null.
   */
  private FragmentRandomNumberCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull AppCompatTextView checkButton,
      @NonNull Group contentGroup, @NonNull AppCompatImageView demoModeIcon,
      @NonNull AppCompatTextView description, @NonNull LinearLayout descriptionContainer,
      @NonNull ErrorView errorView, @NonNull Guideline leftGuideline,
      @NonNull ProgressBarWithMessage progressBar, @NonNull Guideline rightGuideline,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull Guideline topGuideline, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkButton = checkButton;
    this.contentGroup = contentGroup;
    this.demoModeIcon = demoModeIcon;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.errorView = errorView;
    this.leftGuideline = leftGuideline;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.subtitle = subtitle;
    this.title = title;
    this.topGuideline = topGuideline;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be the ConstraintLayout root of this layout. The cast in the
   * return statement runs only after all fourteen lookups succeed, so a root of the wrong type
   * whose children are all present fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentRandomNumberCheckBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing app bar is reported
      // under its own ID.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.check_button;
      AppCompatTextView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.demo_mode_icon;
      AppCompatImageView demoModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (demoModeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithMessage progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title is looked up with another module's R ID while the other views use this app's R, so
      // the layout's title must carry that module's ID.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // Reached only if no break fired; the cast here is the only type check on the root.
      return new FragmentRandomNumberCheckBinding((ConstraintLayout) rootView, binding_appbar,
          checkButton, contentGroup, demoModeIcon, description, descriptionContainer, errorView,
          leftGuideline, progressBar, rightGuideline, subtitle, title, topGuideline,
          warningContainer);
    }
    // For example, if warning_container is the only view missing, every earlier lookup succeeds,
    // id holds R.id.warning_container, and getResourceName turns it into the
    // package:id/warning_container name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
