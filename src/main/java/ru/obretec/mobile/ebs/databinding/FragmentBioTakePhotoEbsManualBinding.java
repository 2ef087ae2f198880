/*
 * Binds the children of a FrameLayout-rooted layout to typed final fields: a CameraX PreviewView,
 * a photo frame, hint views, action text views and two progress indicators. The constructor is
 * private, so the static bind method is the only way to build an instance. bind searches the root
 * for twenty-one ids in a fixed order and returns a binding only when all are found; otherwise it
 * throws and names the first absent id. The instance keeps no state beyond these references, and
 * getRoot returns the root given to bind.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithText;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.PhotoFrame;

public final class FragmentBioTakePhotoEbsManualBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout appbar;

  /**
   * Barrier bound from barrier_appbar. Like the Guideline below, it is a View subclass, so it is
   * looked up and required like any visible child.
   */
  @NonNull
  public final Barrier appbarBarrier;

  /**
   * Declared as a plain View, so whatever view class carries black_placeholder passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View blackPlaceholder;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final PhotoFrame frameCenter;

  @NonNull
  public final Guideline actionbarGuideline;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final CardView hintPlaceholder;

  @NonNull
  public final FrameLayout hintTakenPhoto;

  /**
   * A plain ProgressBar here, while successProgressBar is a ProgressBarWithText, so the two
   * indicators on this screen expose different methods.
   */
  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final AppCompatTextView retake;

  @NonNull
  public final AppCompatTextView sendPhoto;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final ProgressBarWithText successProgressBar;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  /**
   * takePhoto and takenPhoto differ only by an n and are both ImageViews, so using one in place of
   * the other still compiles.
   */
  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final ImageView takenPhoto;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FragmentBioTakePhotoEbsManualBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout appbar, @NonNull Barrier appbarBarrier,
      @NonNull View blackPlaceholder, @NonNull ConstraintLayout container,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout footer,
      @NonNull PhotoFrame frameCenter, @NonNull Guideline actionbarGuideline,
      @NonNull AppCompatTextView hint, @NonNull CardView hintPlaceholder,
      @NonNull FrameLayout hintTakenPhoto, @NonNull ProgressBar loadProgressBar,
      @NonNull PreviewView preview, @NonNull AppCompatTextView retake,
      @NonNull AppCompatTextView sendPhoto, @NonNull AppCompatTextView skip,
      @NonNull ProgressBarWithText successProgressBar,
      @NonNull AppCompatImageView switchCameraButton, @NonNull ImageView takePhoto,
      @NonNull ImageView takenPhoto, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarBarrier = appbarBarrier;
    this.blackPlaceholder = blackPlaceholder;
    this.container = container;
    this.errorView = errorView;
    this.footer = footer;
    this.frameCenter = frameCenter;
    this.actionbarGuideline = actionbarGuideline;
    this.hint = hint;
    this.hintPlaceholder = hintPlaceholder;
    this.hintTakenPhoto = hintTakenPhoto;
    this.loadProgressBar = loadProgressBar;
    this.preview = preview;
    this.retake = retake;
    this.sendPhoto = sendPhoto;
    this.skip = skip;
    this.successProgressBar = successProgressBar;
    this.switchCameraButton = switchCameraButton;
    this.takePhoto = takePhoto;
    this.takenPhoto = takenPhoto;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioTakePhotoEbsManualBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.appbar;
      ConstraintLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barrier_appbar;
      // The implicit cast to Barrier means a different view class under barrier_appbar throws
      // ClassCastException, not the missing-view exception.
      Barrier appbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (appbarBarrier == null) {
        break missingId;
      }

      id = R.id.black_placeholder;
      View blackPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (blackPlaceholder == null) {
        break missingId;
      }

      // This is the only id taken from the ru.rt.omni_ui R class; the rest come from the app's R,
      // so the layout must carry the container id that class defines.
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

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.frame_center;
      PhotoFrame frameCenter = ViewBindings.findChildViewById(rootView, id);
      if (frameCenter == null) {
        break missingId;
      }

      id = R.id.guideline_actionbar;
      // Bound from guideline_actionbar, so the field name does not match the id used in the
      // layout.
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

      id = R.id.hint_taken_photo;
      FrameLayout hintTakenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (hintTakenPhoto == null) {
        break missingId;
      }

      id = R.id.load_progress_bar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.retake;
      AppCompatTextView retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.send_photo;
      AppCompatTextView sendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoto == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.success_progress_bar;
      ProgressBarWithText successProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (successProgressBar == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      AppCompatImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.take_photo;
      // Looked up just before taken_photo; if both are missing, take_photo is the id the message
      // names.
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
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

      // Reached only after all twenty-one lookups succeed; the root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new FragmentBioTakePhotoEbsManualBinding((FrameLayout) rootView, appbar, appbarBarrier,
          blackPlaceholder, container, errorView, footer, frameCenter, actionbarGuideline, hint,
          hintPlaceholder, hintTakenPhoto, loadProgressBar, preview, retake, sendPhoto, skip,
          successProgressBar, switchCameraButton, takePhoto, takenPhoto, toolbarTitle);
    }
    // getResourceName turns the id into its package:type/entry form. For example, if send_photo
    // and skip are both absent, the send_photo check breaks out first, so only send_photo is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null guarantees callers either a fully populated binding
    // or an exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
