/*
 * Holds typed references to the views of one screen, so callers skip repeated lookups. The static
 * bind method is the only way to get an instance. It searches an already-inflated root for each
 * required child in a fixed order, reuses the root itself as the ConstraintLayout, and passes
 * everything to the private constructor. If a required child is absent, bind stops at the first
 * one and throws instead of returning a partial binding. getRoot returns the same root that bind
 * received.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioRegistrationSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every other field except layout is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHintTv;

  @NonNull
  public final AppCompatTextView congratulations;

  @NonNull
  public final ErrorView errorView;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatButton goToMainBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatImageView successIcon;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private FragmentBioRegistrationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHintTv, @NonNull AppCompatTextView congratulations,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatButton goToMainBtn, @NonNull Guideline guideline,
      @NonNull AppCompatTextView hint, @NonNull AppCompatTextView link,
      @NonNull AppCompatImageView successIcon) {
    this.rootView = rootView;
    this.btnHintTv = btnHintTv;
    this.congratulations = congratulations;
    this.errorView = errorView;
    this.layout = layout;
    this.goToMainBtn = goToMainBtn;
    this.guideline = guideline;
    this.hint = hint;
    this.link = link;
    this.successIcon = successIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose subtree holds every id below. Each lookup first
   * stores its id, so when a lookup returns null and the code breaks out of the labelled block, id
   * still names the view that was missing.
   */
  @NonNull
  public static FragmentBioRegistrationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_hint_tv;
      TextView btnHintTv = ViewBindings.findChildViewById(rootView, id);
      if (btnHintTv == null) {
        break missingId;
      }

      id = R.id.congratulations;
      AppCompatTextView congratulations = ViewBindings.findChildViewById(rootView, id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A root of another type makes this cast throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.go_to_main_btn;
      AppCompatButton goToMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToMainBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.success_icon;
      AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      return new FragmentBioRegistrationSuccessBinding((ConstraintLayout) rootView, btnHintTv,
          congratulations, errorView, layout, goToMainBtn, guideline, hint, link, successIcon);
    }
    // Reached only through a break. For example, if hint is absent, id is R.id.hint and the
    // message ends with its resource name in package:id/hint form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
