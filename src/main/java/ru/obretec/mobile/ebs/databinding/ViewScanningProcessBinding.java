/*
 * Binds a layout that is inflated straight into a caller-supplied parent, then takes typed
 * references to its animation view, continue button, description and title. The parent, not a new
 * view, becomes the binding's root. bind looks up each child in turn and throws a
 * NullPointerException that names the first missing ID; otherwise it builds the binding.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewScanningProcessBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private ViewScanningProcessBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton continueButton,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.continueButton = continueButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanningProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it, so a null parent fails
    // here with a named message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to the
    // parent.
    inflater.inflate(R.layout.view_scanning_process, parent);
    // Binds the parent itself, so getRoot returns the parent passed to inflate and the lookups
    // search it.
    return bind(parent);
  }

  @NonNull
  public static ViewScanningProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Checks run in the order animation_view, continue_button, description, title; only the
      // first missing ID is reported.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The title ID comes from the ru.rt.omni_ui package, while the other three use the app
      // package.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type can be the root.
      return new ViewScanningProcessBinding(rootView, animationView, continueButton, description,
          title);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
