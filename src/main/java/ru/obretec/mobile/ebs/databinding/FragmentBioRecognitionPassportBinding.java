/*
 * Binds the views of a passport-recognition screen whose root is a ConstraintLayout. It holds four
 * border image views, a close text, a fragment container, a control container, an error view, a
 * title, a new-type-passport text and a barrier. The static bind looks up each child by id in
 * alphabetical order of id name and passes them to the private constructor. The first missing id
 * aborts with a NullPointerException naming it, so a returned binding always has every field set.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioRecognitionPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView border;

  @NonNull
  public final AppCompatImageView borderFace;

  @NonNull
  public final AppCompatImageView borderLowerLine;

  @NonNull
  public final AppCompatImageView borderUpperLine;

  @NonNull
  public final AppCompatTextView close;

  /**
   * container is a FragmentContainerView, so it can host a child fragment placed by id.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout controlContainer;

  @NonNull
  public final ErrorView errorView;

  /**
   * contentLayout refers to the same object as the root, since bind assigns the root to it instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView newTypePassport;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The toolbar field holds a constraint Barrier, not a toolbar widget, and must be used as a
   * Barrier.
   */
  @NonNull
  public final Barrier toolbar;

  private FragmentBioRecognitionPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView border, @NonNull AppCompatImageView borderFace,
      @NonNull AppCompatImageView borderLowerLine, @NonNull AppCompatImageView borderUpperLine,
      @NonNull AppCompatTextView close, @NonNull FragmentContainerView container,
      @NonNull ConstraintLayout controlContainer, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView newTypePassport,
      @NonNull AppCompatTextView title, @NonNull Barrier toolbar) {
    this.rootView = rootView;
    this.border = border;
    this.borderFace = borderFace;
    this.borderLowerLine = borderLowerLine;
    this.borderUpperLine = borderUpperLine;
    this.close = close;
    this.container = container;
    this.controlContainer = controlContainer;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.newTypePassport = newTypePassport;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The first cast happens partway through the lookups, so a
   * wrong root type fails with ClassCastException only after the first eight views are found.
   */
  @NonNull
  public static FragmentBioRecognitionPassportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a break leaves this labeled block, id still holds
    // the id that failed, and the code after the block names it.
    missingId: {
      id = R.id.border;
      AppCompatImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_face;
      AppCompatImageView borderFace = ViewBindings.findChildViewById(rootView, id);
      if (borderFace == null) {
        break missingId;
      }

      id = R.id.border_lower_line;
      AppCompatImageView borderLowerLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLowerLine == null) {
        break missingId;
      }

      id = R.id.border_upper_line;
      AppCompatImageView borderUpperLine = ViewBindings.findChildViewById(rootView, id);
      if (borderUpperLine == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The container and title ids are taken from a different resource class than the app's own
      // R.
      id = ru.rt.omni_ui.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.control_container;
      ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root cast to ConstraintLayout, so a missing-id
      // failure can never name it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.new_type_passport;
      AppCompatTextView newTypePassport = ViewBindings.findChildViewById(rootView, id);
      if (newTypePassport == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Barrier toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, which gives the same object that
      // contentLayout already holds.
      return new FragmentBioRecognitionPassportBinding((ConstraintLayout) rootView, border,
          borderFace, borderLowerLine, borderUpperLine, close, container, controlContainer,
          errorView, contentLayout, newTypePassport, title, toolbar);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
