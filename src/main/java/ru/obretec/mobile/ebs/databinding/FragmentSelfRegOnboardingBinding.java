/*
 * Gives typed access to the eight child views of the self-registration onboarding screen under a
 * ConstraintLayout root: text views, two buttons, an image and a FrameLayout. bind looks them up
 * in field order, starting with abort. It either builds the binding through the private
 * constructor or throws a NullPointerException naming the resource of the first id not found.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentSelfRegOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatTextView abort;

  public final AppCompatButton continueButton;

  public final ImageView image;

  public final AppCompatTextView info;

  public final AppCompatTextView message;

  public final AppCompatButton skipButton;

  public final FrameLayout snackbarContainer;

  public final AppCompatTextView title;

  /**
   * Private; bind calls it only after every view has passed its null check.
   */
  private FragmentSelfRegOnboardingBinding(ConstraintLayout rootLayout,
      AppCompatTextView abort, AppCompatButton continueButton, ImageView image,
      AppCompatTextView info, AppCompatTextView message, AppCompatButton skipButton,
      FrameLayout snackbarContainer, AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.abort = abort;
    this.continueButton = continueButton;
    this.image = image;
    this.info = info;
    this.message = message;
    this.skipButton = skipButton;
    this.snackbarContainer = snackbarContainer;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentSelfRegOnboardingBinding bind(View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the one reported is the
      // earliest of them, with abort checked first.
      id = R.id.abort;
      AppCompatTextView abort = ViewBindings.findChildViewById(rootView, id);
      if (abort == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // image, info, message and title use ids from the ru.rt.omni_ui library's R class, while the
      // rest use the app's R. Both kinds are searched inside the same rootView, so the layout must
      // declare these four with the library ids.
      id = ru.rt.omni_ui.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      FrameLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentSelfRegOnboardingBinding((ConstraintLayout) rootView, abort,
          continueButton, image, info, message, skipButton, snackbarContainer, title);
    }
    // id holds whichever lookup broke out of the block. For example, it holds R.id.skip_button
    // when that view is absent, since abort through message had already succeeded and reassigned
    // id before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
