/*
 * Binds a stories page that can show either content or an error state. Two Group helpers, text and
 * image views, a step indicator, a progress bar, an error view and a guideline sit inside a
 * ConstraintLayout root. The bind method looks up eleven children by id in a fixed order and
 * stores the root itself as pageLayout. The image and title ids come from a library R class. The
 * first missing child stops binding with a NullPointerException naming its id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.StepPageIndicator;
import ru.obretec.mobile.ebs.ui.widget.StoriesProgressBar;

public final class FragmentStoriesPageRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeScreen;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide a whole set.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatTextView description;

  /**
   * A second Group, independent of contentGroup. Each one's visibility is set on its own, and
   * nothing here keeps the two in step.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ErrorView errorView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final StepPageIndicator pageIndicator;

  @NonNull
  public final StoriesProgressBar remotePageProgressBar;

  @NonNull
  public final AppCompatTextView textButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A Guideline draws nothing. Changing its guide position moves every view constrained to it.
   */
  @NonNull
  public final Guideline topGuideline;

  private FragmentStoriesPageRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeScreen, @NonNull Group contentGroup,
      @NonNull AppCompatTextView description, @NonNull Group errorGroup,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout pageLayout,
      @NonNull AppCompatImageView image,
      @NonNull StepPageIndicator pageIndicator, @NonNull StoriesProgressBar remotePageProgressBar,
      @NonNull AppCompatTextView textButton, @NonNull AppCompatTextView title,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.contentGroup = contentGroup;
    this.description = description;
    this.errorGroup = errorGroup;
    this.errorView = errorView;
    this.pageLayout = pageLayout;
    this.image = image;
    this.pageIndicator = pageIndicator;
    this.remotePageProgressBar = remotePageProgressBar;
    this.textButton = textButton;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesPageRemoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_screen;
      AppCompatImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      // Group and Guideline helpers are views in the hierarchy, so they are found by id exactly
      // like ordinary widgets.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail and leaves id holding
      // error_view.
      ConstraintLayout pageLayout = (ConstraintLayout) rootView;

      // Resolved from the library R class, so the layout's image view must use that library's
      // image id.
      id = ru.rt.omni_ui.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      StepPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.remote_page_progress_bar;
      StoriesProgressBar remotePageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (remotePageProgressBar == null) {
        break missingId;
      }

      id = R.id.text_button;
      AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // Also taken from the library R class, the same as image, while description and text_button
      // use the app's ids.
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

      // The root is cast again here. A root that is not a ConstraintLayout would already have
      // failed at the pageLayout cast above.
      return new FragmentStoriesPageRemoteBinding((ConstraintLayout) rootView, closeScreen,
          contentGroup, description, errorGroup, errorView, pageLayout, image, pageIndicator,
          remotePageProgressBar, textButton, title, topGuideline);
    }
    // Example: if top_guideline is the only view absent, the ten references found before it are
    // dropped and the message names top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
