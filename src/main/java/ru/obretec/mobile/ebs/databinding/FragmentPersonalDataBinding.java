/*
 * Gathers the views of one screen layout into a holder: bind searches the given root for eleven
 * children in a fixed order and, if all of them exist, passes them with the root to the private
 * constructor. If one is absent it throws, naming that view's resource. Callers then reach each
 * view through a final field, and getRoot hands back the root itself.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final TextView conditionsButton;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatTextView fio;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup, so it can never be a different view.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed as plain View, so the layout may put any view class under the guideline id without
   * failing the assignment in bind.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  @NonNull
  public final AppCompatTextView title;

  private FragmentPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accept, @NonNull TextView conditionsButton,
      @NonNull AppCompatTextView email, @NonNull ErrorView errorView,
      @NonNull AppCompatTextView fio, @NonNull ConstraintLayout layout, @NonNull View guideline,
      @NonNull ImageView image, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView phoneNumber, @NonNull ProgressBarWithMessage progressBar,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.conditionsButton = conditionsButton;
    this.email = email;
    this.errorView = errorView;
    this.fio = fio;
    this.layout = layout;
    this.guideline = guideline;
    this.image = image;
    this.message = message;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the missing view. For example, if email is absent, the searches for accept and
    // conditions_button succeed, id is R.id.email, and the exception message carries that
    // resource's name.
    missingId: {
      id = R.id.accept;
      AppCompatTextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.conditions_button;
      TextView conditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionsButton == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fio;
      AppCompatTextView fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a ConstraintLayout, and a root of a different
      // class fails with ClassCastException before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This id, and those for message and title below, come from the ru.rt.omni_ui resource
      // class, but the search still runs under this root, so the layout must use those library ids
      // for these views.
      id = ru.rt.omni_ui.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithMessage progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPersonalDataBinding((ConstraintLayout) rootView, accept, conditionsButton,
          email, errorView, fio, layout, guideline, image, message, phoneNumber, progressBar,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message, and
    // the NullPointerException is what reaches the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
