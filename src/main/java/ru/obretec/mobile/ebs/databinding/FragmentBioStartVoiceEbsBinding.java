/*
 * Binds the children of a ConstraintLayout-rooted layout to typed final fields, so callers can use
 * them without repeated lookups. The constructor is private, so the static bind method is the only
 * way to create an instance. bind searches the given root for nine ids in a fixed order. It
 * returns a binding that holds every view, or throws and names the first id it could not find.
 * After construction the object holds no other state, and getRoot returns the root that bind
 * received.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ButtonWithProgressBar;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class FragmentBioStartVoiceEbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final ButtonWithProgressBar startWithoutVoiceButton;

  @NonNull
  public final ImageTextImageView text1;

  @NonNull
  public final ImageTextImageView text2;

  @NonNull
  public final ImageTextImageView text3;

  @NonNull
  public final AppCompatTextView title;

  private FragmentBioStartVoiceEbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarSelfRegWidget appbar, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView image, @NonNull AppCompatButton startButton,
      @NonNull ButtonWithProgressBar startWithoutVoiceButton, @NonNull ImageTextImageView text1,
      @NonNull ImageTextImageView text2, @NonNull ImageTextImageView text3,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.image = image;
    this.startButton = startButton;
    this.startWithoutVoiceButton = startWithoutVoiceButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioStartVoiceEbsBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // This id, and the title id below, come from the ru.rt.omni_ui R class rather than the app's
      // R, so the layout must carry the id that class defines.
      id = ru.rt.omni_ui.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_button;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_without_voice_button;
      ButtonWithProgressBar startWithoutVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (startWithoutVoiceButton == null) {
        break missingId;
      }

      id = R.id.text_1;
      ImageTextImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      ImageTextImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      ImageTextImageView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout, and any other root class throws ClassCastException here.
      return new FragmentBioStartVoiceEbsBinding((ConstraintLayout) rootView, appbar, errorView,
          image, startButton, startWithoutVoiceButton, text1, text2, text3, title);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if text_2 and
    // title are both absent, the text_2 check breaks out first, so only text_2 appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
