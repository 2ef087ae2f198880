/*
 * Binds the children of a FrameLayout-rooted layout, a CameraX PreviewView among them, to typed
 * final fields. The constructor is private, so the static bind method is the only factory. bind
 * searches the root for sixteen ids in a fixed order and returns a binding only if all are
 * present; otherwise it throws and names the first missing id. The binding does no camera or view
 * setup: it only hands out the references, and the root through getRoot.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithText;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.PhotoFrame;

public final class FragmentBioTakePhotoEbsAssistantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain ConstraintLayout, unlike the AppbarSelfRegWidget app bar in the start and
   * passport bindings, so only ConstraintLayout methods are reachable through it.
   */
  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final AppCompatTextView btnRequirements;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final PhotoFrame frameCenter;

  /**
   * Bound from the frame_gdln id, so the field name does not match the id used in the layout.
   */
  @NonNull
  public final Guideline frameGuideline;

  /**
   * Bound from guideline_actionbar; the field name reverses the words of the id.
   */
  @NonNull
  public final Guideline actionbarGuideline;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final CardView hintPlaceholder;

  /**
   * ProgressBarWithText here, whereas the manual photo binding types its loadProgressBar as a
   * plain ProgressBar, so code shared by the two screens cannot assume one type.
   */
  @NonNull
  public final ProgressBarWithText loadProgressBar;

  @NonNull
  public final TextView log;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  @NonNull
  public final ImageView takenPhoto;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FragmentBioTakePhotoEbsAssistantBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout appbar, @NonNull AppCompatTextView btnRequirements,
      @NonNull ConstraintLayout container, @NonNull ErrorView errorView,
      @NonNull PhotoFrame frameCenter, @NonNull Guideline frameGuideline,
      @NonNull Guideline actionbarGuideline, @NonNull AppCompatTextView hint,
      @NonNull CardView hintPlaceholder, @NonNull ProgressBarWithText loadProgressBar,
      @NonNull TextView log, @NonNull PreviewView preview, @NonNull AppCompatTextView skip,
      @NonNull AppCompatImageView switchCameraButton, @NonNull ImageView takenPhoto,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRequirements = btnRequirements;
    this.container = container;
    this.errorView = errorView;
    this.frameCenter = frameCenter;
    this.frameGuideline = frameGuideline;
    this.actionbarGuideline = actionbarGuideline;
    this.hint = hint;
    this.hintPlaceholder = hintPlaceholder;
    this.loadProgressBar = loadProgressBar;
    this.log = log;
    this.preview = preview;
    this.skip = skip;
    this.switchCameraButton = switchCameraButton;
    this.takenPhoto = takenPhoto;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioTakePhotoEbsAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.appbar;
      ConstraintLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_requirements;
      AppCompatTextView btnRequirements = ViewBindings.findChildViewById(rootView, id);
      if (btnRequirements == null) {
        break missingId;
      }

      // Only this id comes from the ru.rt.omni_ui R class; all other ids here come from the app's
      // R, so the layout must carry the container id that class defines.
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

      id = R.id.frame_center;
      PhotoFrame frameCenter = ViewBindings.findChildViewById(rootView, id);
      if (frameCenter == null) {
        break missingId;
      }

      id = R.id.frame_gdln;
      Guideline frameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_actionbar;
      Guideline actionbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionbarGuideline == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_placeholder;
      CardView hintPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (hintPlaceholder == null) {
        break missingId;
      }

      id = R.id.load_progress_bar;
      ProgressBarWithText loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.preview;
      // The found view reaches the PreviewView local through an implicit cast, so a different view
      // class under the preview id throws ClassCastException instead of the missing-view error.
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      AppCompatImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.taken_photo;
      ImageView takenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takenPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all sixteen lookups pass, so a root of any
      // other class throws ClassCastException here.
      return new FragmentBioTakePhotoEbsAssistantBinding((FrameLayout) rootView, appbar,
          btnRequirements, container, errorView, frameCenter, frameGuideline, actionbarGuideline,
          hint, hintPlaceholder, loadProgressBar, log, preview, skip, switchCameraButton,
          takenPhoto, toolbarTitle);
    }
    // For example, if hint and log are both missing, the hint check breaks out first. The message
    // then names hint in package:type/entry form, and log is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
