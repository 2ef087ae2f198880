/*
 * Holds typed references to the views of the profile screen layout, so callers reach them without
 * repeated lookups. The static bind method is the only way to build an instance. It looks up each
 * required view under a given root, binds the nested app bar layout, and passes all of them to the
 * private constructor. If any lookup returns null, bind stops at that view and throws, so every
 * public field of a returned binding is non-null.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.bio_status.EsiaStatusWidget;
import ru.obretec.mobile.ebs.ui.bio_status.ProfileBioStatusWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root passed to bind is kept private and exposed only through getRoot, while the public
   * main field points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: bind wraps the view found under R.id.appbar, so the app
   * bar's children are reached as fields of appbar.
   */
  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final Barrier bioStatusWidgetBarrier;

  @NonNull
  public final AppCompatTextView bioTitle;

  @NonNull
  public final ProfileBioStatusWidget confirmedBioStatusWidget;

  /**
   * Its ID comes from another module's R class rather than this app's R, so the layout must use
   * that module's container ID for bind to find it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final EsiaStatusWidget esiaBioStatusWidget;

  @NonNull
  public final AppCompatTextView exitButton;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageTextImageView notificationsCard;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageTextImageView settingsAndSecurityCard;

  @NonNull
  public final ProfileBioStatusWidget simplifiedBioStatusWidget;

  @NonNull
  public final ProfileBioStatusWidget standardBioStatusWidget;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ProfileBioStatusWidget unconfirmedBioStatusWidget;

  /**
   * Private, so bind is the only entry point; it only stores references and checks nothing,
   * because bind has already rejected every null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull WidgetAppbarV2Binding appbar,
      @NonNull Barrier bioStatusWidgetBarrier, @NonNull AppCompatTextView bioTitle,
      @NonNull ProfileBioStatusWidget confirmedBioStatusWidget, @NonNull ConstraintLayout container,
      @NonNull ErrorView errorView, @NonNull EsiaStatusWidget esiaBioStatusWidget,
      @NonNull AppCompatTextView exitButton, @NonNull ConstraintLayout main, @NonNull Guideline leftGuideline,
      @NonNull ImageTextImageView notificationsCard, @NonNull ProgressBarWithMessage progressBar,
      @NonNull Guideline rightGuideline,
      @NonNull ImageTextImageView settingsAndSecurityCard,
      @NonNull ProfileBioStatusWidget simplifiedBioStatusWidget,
      @NonNull ProfileBioStatusWidget standardBioStatusWidget,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Guideline topGuideline,
      @NonNull ProfileBioStatusWidget unconfirmedBioStatusWidget) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bioStatusWidgetBarrier = bioStatusWidgetBarrier;
    this.bioTitle = bioTitle;
    this.confirmedBioStatusWidget = confirmedBioStatusWidget;
    this.container = container;
    this.errorView = errorView;
    this.esiaBioStatusWidget = esiaBioStatusWidget;
    this.exitButton = exitButton;
    this.main = main;
    this.leftGuideline = leftGuideline;
    this.notificationsCard = notificationsCard;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.settingsAndSecurityCard = settingsAndSecurityCard;
    this.simplifiedBioStatusWidget = simplifiedBioStatusWidget;
    this.standardBioStatusWidget = standardBioStatusWidget;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topGuideline = topGuideline;
    this.unconfirmedBioStatusWidget = unconfirmedBioStatusWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required view in a fixed order and returns a fully populated binding. The root
   * is cast to ConstraintLayout without a type check, so a root of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so when a break leaves the block it names the
    // view that was not found.
    int id;
    // A labeled block gives every failed lookup one shared exit: break jumps past the return
    // statement to the error path below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the ID is absent.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested layout is bound only after the null check, so a missing app bar is reported as
      // appbar.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.bio_status_widget_barrier;
      Barrier bioStatusWidgetBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bioStatusWidgetBarrier == null) {
        break missingId;
      }

      id = R.id.bio_title;
      AppCompatTextView bioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bioTitle == null) {
        break missingId;
      }

      id = R.id.confirmed_bio_status_widget;
      ProfileBioStatusWidget confirmedBioStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (confirmedBioStatusWidget == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.esia_bio_status_widget;
      EsiaStatusWidget esiaBioStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (esiaBioStatusWidget == null) {
        break missingId;
      }

      id = R.id.exit_button;
      AppCompatTextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // No lookup and no null check here: main is the root itself, which is why id is not updated
      // before this line.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.notifications_card;
      ImageTextImageView notificationsCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCard == null) {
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

      id = R.id.settings_and_security_card;
      ImageTextImageView settingsAndSecurityCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsAndSecurityCard == null) {
        break missingId;
      }

      id = R.id.simplified_bio_status_widget;
      ProfileBioStatusWidget simplifiedBioStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (simplifiedBioStatusWidget == null) {
        break missingId;
      }

      id = R.id.standard_bio_status_widget;
      ProfileBioStatusWidget standardBioStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (standardBioStatusWidget == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.unconfirmed_bio_status_widget;
      ProfileBioStatusWidget unconfirmedBioStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmedBioStatusWidget == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field, so
      // rootView and main hold the same instance.
      return new FragmentProfileBinding((ConstraintLayout) rootView, binding_appbar,
          bioStatusWidgetBarrier, bioTitle, confirmedBioStatusWidget, container, errorView,
          esiaBioStatusWidget, exitButton, main, leftGuideline, notificationsCard, progressBar,
          rightGuideline, settingsAndSecurityCard, simplifiedBioStatusWidget,
          standardBioStatusWidget, swipeRefreshLayout, topGuideline, unconfirmedBioStatusWidget);
    }
    // Only reached through a break. getResourceName turns the integer ID into its
    // package:type/entry name; for example, a missing bio_title gives a message ending in
    // id/bio_title. Lookups after the first missing view never run, so only that view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
