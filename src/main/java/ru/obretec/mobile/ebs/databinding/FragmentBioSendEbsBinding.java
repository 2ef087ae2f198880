/*
 * Binds six required views under a ConstraintLayout root: two Lottie animations, two text views, a
 * button and an error view. bind looks them up in a fixed order, and only when all are found does
 * it cast the root and build the binding. The first missing child aborts bind with an exception
 * that names its id. The private constructor stores the references in final fields, so the binding
 * never changes after creation.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioSendEbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton action;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final LottieAnimationView sendAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private FragmentBioSendEbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton action, @NonNull ErrorView errorView, @NonNull AppCompatTextView info,
      @NonNull LottieAnimationView sendAnimation, @NonNull LottieAnimationView successAnimation,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.errorView = errorView;
    this.info = info;
    this.sendAnimation = sendAnimation;
    this.successAnimation = successAnimation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The generic lookup result is cast to the declared type on assignment. A view with the right id
   * but the wrong class therefore fails with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public static FragmentBioSendEbsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      AppCompatButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // info and title take their ids from the ru.rt.omni_ui R class, not from the app's R, so the
      // layout must use those ids.
      id = ru.rt.omni_ui.R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.send_animation;
      LottieAnimationView sendAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimation == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException here.
      return new FragmentBioSendEbsBinding((ConstraintLayout) rootView, action, errorView, info,
          sendAnimation, successAnimation, title);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
