/*
 * Binds seven required views under a FrameLayout root: an animation, an app bar widget, a title, a
 * description, two buttons and an error view. bind is the only way to get an instance. It checks
 * each child in a fixed order and throws with the first missing one's resource name. When all are
 * present, it casts the root and hands the views to the private constructor. The result exposes
 * them as final fields and returns the root from getRoot.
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

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioStartTakePhotoOfPassportFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ErrorView errorView;

  /**
   * openManualInput and scanPassport share a type, and the constructor takes them in this order;
   * swapped arguments would compile and wire each button to the other's field.
   */
  @NonNull
  public final AppCompatButton openManualInput;

  @NonNull
  public final AppCompatButton scanPassport;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances exist only after bind has confirmed every view is present.
   */
  private FragmentBioStartTakePhotoOfPassportFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppbarSelfRegWidget appbar,
      @NonNull AppCompatTextView description, @NonNull ErrorView errorView,
      @NonNull AppCompatButton openManualInput, @NonNull AppCompatButton scanPassport,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbar = appbar;
    this.description = description;
    this.errorView = errorView;
    this.openManualInput = openManualInput;
    this.scanPassport = scanPassport;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout containing all seven ids below it. The lookup order decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static FragmentBioStartTakePhotoOfPassportFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The app bar widget is taken as a single view; unlike a nested binding, its own children
      // are not verified here.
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

      id = R.id.open_manual_input;
      AppCompatButton openManualInput = ViewBindings.findChildViewById(rootView, id);
      if (openManualInput == null) {
        break missingId;
      }

      id = R.id.scan_passport;
      AppCompatButton scanPassport = ViewBindings.findChildViewById(rootView, id);
      if (scanPassport == null) {
        break missingId;
      }

      // The only id in this method taken from the ru.rt.omni_ui R class rather than the app's R.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type gets through every lookup and only
      // then throws ClassCastException.
      return new FragmentBioStartTakePhotoOfPassportFlowBinding((FrameLayout) rootView,
          animationView, appbar, description, errorView, openManualInput, scanPassport, title);
    }
    // Reached only through a break; id then holds the id of the first lookup that returned null,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
