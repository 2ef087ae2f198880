/*
 * Binds the views of a photo-intro screen whose root is a FrameLayout. Inside it sit a separate
 * contentLayout, an error view, an animated image, a title, a description and two buttons. The
 * static bind looks each one up by id in alphabetical order of id name. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioPhotoEbsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  /**
   * Here contentLayout is a distinct child found by id, not the root itself, because the root is a
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ErrorView errorView;

  /**
   * The image is a LottieAnimationView, so it shows an animation rather than a static drawable.
   */
  @NonNull
  public final LottieAnimationView image;

  /**
   * requirementButton is a text view, not a button type, even though startButton is an
   * AppCompatButton.
   */
  @NonNull
  public final AppCompatTextView requirementButton;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatTextView title;

  private FragmentBioPhotoEbsBinding(@NonNull FrameLayout rootView,
      @NonNull AppbarSelfRegWidget appbar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView description, @NonNull ErrorView errorView,
      @NonNull LottieAnimationView image, @NonNull AppCompatTextView requirementButton,
      @NonNull AppCompatButton startButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.description = description;
    this.errorView = errorView;
    this.image = image;
    this.requirementButton = requirementButton;
    this.startButton = startButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioPhotoEbsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id holding the id whose lookup returned null, and
    // the code after the block reports that id.
    missingId: {
      id = R.id.appbar;
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The image and title ids come from a different resource class than the app's own R, unlike
      // the other ids here.
      id = ru.rt.omni_ui.R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.requirement_button;
      AppCompatTextView requirementButton = ViewBindings.findChildViewById(rootView, id);
      if (requirementButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException at this point.
      return new FragmentBioPhotoEbsBinding((FrameLayout) rootView, appbar, contentLayout,
          description, errorView, image, requirementButton, startButton, title);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
