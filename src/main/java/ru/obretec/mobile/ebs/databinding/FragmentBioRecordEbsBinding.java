/*
 * Binds the views of a recording screen whose root is a FrameLayout. The tree holds a camera
 * preview, a gradient overlay, a centre frame image with its guideline, a hint card, an
 * instruction text, a progress view in its own layout, record and back controls, an app bar and an
 * error view. The static bind looks up each child by id in alphabetical order of id name. It
 * returns a binding only when all of them exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithText;
import ru.obretec.mobile.ebs.common.liveness.CameraPreview;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.BioRecordGradientOverlay;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioRecordEbsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here appbar is a plain FrameLayout found directly, unlike the custom widget or nested binding
   * used for the appbar on other screens.
   */
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final AppCompatTextView backButton;

  /**
   * bottomBackground is typed only as View, so code using it gets just the base View API.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ErrorView errorView;

  /**
   * contentFrame holds the root itself, not a separate child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView frameCenter;

  @NonNull
  public final Guideline guidelineFrameCenter;

  @NonNull
  public final CardView hintPlaceholder;

  @NonNull
  public final AppCompatTextView instructionsText;

  @NonNull
  public final BioRecordGradientOverlay overlay;

  /**
   * The progress view is a ProgressBarWithText, and progressLayout is a separate FrameLayout that
   * is looked up by its own id.
   */
  @NonNull
  public final ProgressBarWithText progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final AppCompatButton recordButton;

  /**
   * The field name differs from its type: textureView holds a CameraPreview found under the
   * texture_view id.
   */
  @NonNull
  public final CameraPreview textureView;

  /**
   * Only bind calls this, so each argument must stay in the same position as in bind's return
   * statement, or views land in the wrong fields.
   */
  private FragmentBioRecordEbsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appbar, @NonNull AppCompatTextView backButton,
      @NonNull View bottomBackground, @NonNull ConstraintLayout constraint,
      @NonNull ErrorView errorView, @NonNull FrameLayout contentFrame, @NonNull ImageView frameCenter,
      @NonNull Guideline guidelineFrameCenter, @NonNull CardView hintPlaceholder,
      @NonNull AppCompatTextView instructionsText, @NonNull BioRecordGradientOverlay overlay,
      @NonNull ProgressBarWithText progressBar, @NonNull FrameLayout progressLayout,
      @NonNull AppCompatButton recordButton, @NonNull CameraPreview textureView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bottomBackground = bottomBackground;
    this.constraint = constraint;
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.frameCenter = frameCenter;
    this.guidelineFrameCenter = guidelineFrameCenter;
    this.hintPlaceholder = hintPlaceholder;
    this.instructionsText = instructionsText;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recordButton = recordButton;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout, because it is cast for contentFrame and the root. A root of
   * another type throws ClassCastException once the first five lookups have succeeded.
   */
  @NonNull
  public static FragmentBioRecordEbsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that returned null, which the
    // code after the block reports.
    missingId: {
      id = R.id.appbar;
      FrameLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // contentFrame is not looked up: it is the root cast to FrameLayout, which is why no id
      // check sits between error_view and frame_center.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.frame_center;
      ImageView frameCenter = ViewBindings.findChildViewById(rootView, id);
      if (frameCenter == null) {
        break missingId;
      }

      id = R.id.guideline_frame_center;
      Guideline guidelineFrameCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFrameCenter == null) {
        break missingId;
      }

      id = R.id.hint_placeholder;
      CardView hintPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (hintPlaceholder == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      AppCompatTextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.overlay;
      BioRecordGradientOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithText progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.record_button;
      AppCompatButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.texture_view;
      CameraPreview textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // This second cast yields the same object already held in contentFrame and fills the private
      // rootView field.
      return new FragmentBioRecordEbsBinding((FrameLayout) rootView, appbar, backButton,
          bottomBackground, constraint, errorView, contentFrame, frameCenter, guidelineFrameCenter,
          hintPlaceholder, instructionsText, overlay, progressBar, progressLayout, recordButton,
          textureView);
    }
    // getResourceName maps the failed numeric id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
