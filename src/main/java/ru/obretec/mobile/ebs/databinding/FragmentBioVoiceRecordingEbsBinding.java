/*
 * Binds a voice-recording screen's layout to typed fields. bind looks up ten required child views
 * by id and stops at the first one that is absent; otherwise it hands all of them, with the root,
 * to the private constructor. Callers reach the root through getRoot and the children through
 * public final fields that are set once. The view passed to bind must be a FrameLayout, because
 * the cast happens only after every lookup succeeds.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.ebs.core.ui.view.ProgressBarWithText;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ButtonWithProgressBar;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.NumbersSlider;
import ru.obretec.mobile.ebs.ui.widget.VoiceRecordingStepperView;

public final class FragmentBioVoiceRecordingEbsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot; it is the same view that bind
   * received, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NumbersSlider numbersSlider;

  @NonNull
  public final ProgressBarWithText progressBar;

  @NonNull
  public final AppCompatButton rerecordButton;

  @NonNull
  public final ButtonWithProgressBar sendButton;

  @NonNull
  public final LottieAnimationView sliderBackgroundAnimation;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final VoiceRecordingStepperView stepper;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * returned non-null; arguments are stored in field order.
   */
  private FragmentBioVoiceRecordingEbsBinding(@NonNull FrameLayout rootView,
      @NonNull AppbarSelfRegWidget appbar, @NonNull AppCompatTextView description,
      @NonNull ErrorView errorView, @NonNull NumbersSlider numbersSlider,
      @NonNull ProgressBarWithText progressBar, @NonNull AppCompatButton rerecordButton,
      @NonNull ButtonWithProgressBar sendButton,
      @NonNull LottieAnimationView sliderBackgroundAnimation,
      @NonNull AppCompatButton startButton, @NonNull VoiceRecordingStepperView stepper) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.description = description;
    this.errorView = errorView;
    this.numbersSlider = numbersSlider;
    this.progressBar = progressBar;
    this.rerecordButton = rerecordButton;
    this.sendButton = sendButton;
    this.sliderBackgroundAnimation = sliderBackgroundAnimation;
    this.startButton = startButton;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in a fixed order and returns a binding only when all ten are present;
   * ViewBindings.findChildViewById searches the root's descendants and yields null for an id it
   * cannot find.
   */
  @NonNull
  public static FragmentBioVoiceRecordingEbsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block knows which view was missing; if appbar is found but
    // description is not, id equals R.id.description at the break.
    missingId: {
      id = R.id.appbar;
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.numbers_slider;
      NumbersSlider numbersSlider = ViewBindings.findChildViewById(rootView, id);
      if (numbersSlider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithText progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rerecord_button;
      AppCompatButton rerecordButton = ViewBindings.findChildViewById(rootView, id);
      if (rerecordButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      ButtonWithProgressBar sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.slider_background_animation;
      LottieAnimationView sliderBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sliderBackgroundAnimation == null) {
        break missingId;
      }

      id = R.id.start_button;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stepper;
      VoiceRecordingStepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentBioVoiceRecordingEbsBinding((FrameLayout) rootView, appbar, description,
          errorView, numbersSlider, progressBar, rerecordButton, sendButton,
          sliderBackgroundAnimation, startButton, stepper);
    }
    // Turns the failing id into its resource name, so the NullPointerException message names the
    // first absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
