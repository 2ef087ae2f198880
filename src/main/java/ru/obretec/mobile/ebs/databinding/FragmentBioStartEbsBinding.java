/*
 * Binds the views of a screen whose root is a LinearLayout. Its children are an included toolbar,
 * three condition rows, an image, a title, a start button and an error view. bind looks up each
 * required child in turn. For the toolbar it wraps the found view in that layout's own generated
 * binding, so the toolbar's children are checked as well. Any missing view ends bind with an
 * exception naming it. Otherwise the private constructor stores all references for the caller to
 * use.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.databinding.WidgetToolbarWithSkipButtonBinding;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class FragmentBioStartEbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; appbar.getRoot() gives the included view itself.
   */
  @NonNull
  public final WidgetToolbarWithSkipButtonBinding appbar;

  /**
   * The three condition rows share one type, and the constructor takes them in field order, with
   * Three before Two. Swapping those arguments would wire the wrong rows without any compile or
   * runtime error.
   */
  @NonNull
  public final ImageTextImageView biometricsConditionOne;

  @NonNull
  public final ImageTextImageView biometricsConditionThree;

  @NonNull
  public final ImageTextImageView biometricsConditionTwo;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final AppCompatTextView title;

  private FragmentBioStartEbsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetToolbarWithSkipButtonBinding appbar,
      @NonNull ImageTextImageView biometricsConditionOne,
      @NonNull ImageTextImageView biometricsConditionThree,
      @NonNull ImageTextImageView biometricsConditionTwo, @NonNull ErrorView errorView,
      @NonNull ImageView image, @NonNull AppCompatButton start, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.biometricsConditionOne = biometricsConditionOne;
    this.biometricsConditionThree = biometricsConditionThree;
    this.biometricsConditionTwo = biometricsConditionTwo;
    this.errorView = errorView;
    this.image = image;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout whose subtree contains every id below. The first id not found
   * is the one reported in the exception.
   */
  @NonNull
  public static FragmentBioStartEbsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // The include is fetched as a plain View and handed to the nested bind. That call runs its
      // own required-view checks and can throw for one of the toolbar's children before the rest
      // of this method runs.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetToolbarWithSkipButtonBinding binding_appbar = WidgetToolbarWithSkipButtonBinding.bind(appbar);

      id = R.id.biometrics_condition_one;
      ImageTextImageView biometricsConditionOne = ViewBindings.findChildViewById(rootView, id);
      if (biometricsConditionOne == null) {
        break missingId;
      }

      id = R.id.biometrics_condition_three;
      ImageTextImageView biometricsConditionThree = ViewBindings.findChildViewById(rootView, id);
      if (biometricsConditionThree == null) {
        break missingId;
      }

      id = R.id.biometrics_condition_two;
      ImageTextImageView biometricsConditionTwo = ViewBindings.findChildViewById(rootView, id);
      if (biometricsConditionTwo == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // image, start and title resolve their ids from the ru.rt.omni_ui R class instead of the
      // app's R.
      id = ru.rt.omni_ui.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.start;
      AppCompatButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type passes every check
      // and then throws ClassCastException.
      return new FragmentBioStartEbsBinding((LinearLayout) rootView, binding_appbar,
          biometricsConditionOne, biometricsConditionThree, biometricsConditionTwo, errorView,
          image, start, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
