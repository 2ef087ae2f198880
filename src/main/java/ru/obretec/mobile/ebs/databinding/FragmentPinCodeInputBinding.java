/*
 * Collects the views of a PIN entry layout into one holder: bind searches the given root for
 * twenty-five children in a fixed order and passes them with the root to the private constructor
 * only when every one is found. The keys button0 to button9, the delete view, the
 * PinCodeRoundView, the error text and the welcome, logo and progress views are then reached
 * through final fields. A missing child stops the search and throws NullPointerException naming
 * that view's resource, so the holder is never created with a gap.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.PinCodeRoundView;

public final class FragmentPinCodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView button0;

  @NonNull
  public final AppCompatTextView button1;

  @NonNull
  public final AppCompatTextView button2;

  @NonNull
  public final AppCompatTextView button3;

  @NonNull
  public final AppCompatTextView button4;

  /**
   * button5 and button7 are declared as Button, while the other numbered keys are
   * AppCompatTextView, so the layout must put Button subclasses under those two ids or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Button button5;

  @NonNull
  public final AppCompatTextView button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final AppCompatTextView button8;

  @NonNull
  public final AppCompatTextView button9;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other views by id, and changing
   * its visibility applies to the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatTextView exitButton;

  @NonNull
  public final AppCompatTextView forgotPin;

  @NonNull
  public final AppCompatTextView initialLogo;

  @NonNull
  public final ImageView initialLogoDefault;

  /**
   * numbersContainer, pinCodeContainer and welcomeContainer are found by lookup under the root,
   * unlike the root itself, so each must be a descendant carrying its own id.
   */
  @NonNull
  public final ConstraintLayout numbersContainer;

  @NonNull
  public final LinearLayout pinCodeContainer;

  @NonNull
  public final PinCodeRoundView pinCodeRoundView;

  @NonNull
  public final AppCompatTextView pinErrorText;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  @NonNull
  public final ConstraintLayout welcomeContainer;

  @NonNull
  public final AppCompatTextView welcomeTitle;

  /**
   * Each argument goes to the field of the same name. Since many neighbouring parameters share the
   * type AppCompatTextView, a swapped argument in bind's call would still compile and put a view
   * in the wrong field.
   */
  private FragmentPinCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView button0, @NonNull AppCompatTextView button1,
      @NonNull AppCompatTextView button2, @NonNull AppCompatTextView button3,
      @NonNull AppCompatTextView button4, @NonNull Button button5,
      @NonNull AppCompatTextView button6, @NonNull Button button7,
      @NonNull AppCompatTextView button8, @NonNull AppCompatTextView button9,
      @NonNull Group contentGroup, @NonNull AppCompatImageView delete,
      @NonNull AppCompatTextView description, @NonNull ErrorView errorView,
      @NonNull AppCompatTextView exitButton, @NonNull AppCompatTextView forgotPin,
      @NonNull AppCompatTextView initialLogo, @NonNull ImageView initialLogoDefault,
      @NonNull ConstraintLayout numbersContainer, @NonNull LinearLayout pinCodeContainer,
      @NonNull PinCodeRoundView pinCodeRoundView, @NonNull AppCompatTextView pinErrorText,
      @NonNull ProgressBarWithMessage progressBar, @NonNull ConstraintLayout welcomeContainer,
      @NonNull AppCompatTextView welcomeTitle) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.contentGroup = contentGroup;
    this.delete = delete;
    this.description = description;
    this.errorView = errorView;
    this.exitButton = exitButton;
    this.forgotPin = forgotPin;
    this.initialLogo = initialLogo;
    this.initialLogoDefault = initialLogoDefault;
    this.numbersContainer = numbersContainer;
    this.pinCodeContainer = pinCodeContainer;
    this.pinCodeRoundView = pinCodeRoundView;
    this.pinErrorText = pinErrorText;
    this.progressBar = progressBar;
    this.welcomeContainer = welcomeContainer;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * Returns the root passed to bind rather than any looked-up child, so this is the view to attach
   * or return for display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // The search order fixes which view the error reports when several are missing: the first
    // absent one in this order wins. For example, if both button3 and delete are missing, button0
    // to button2 are found, the search for button3 returns null, id is R.id.button3, and delete is
    // never searched.
    missingId: {
      id = R.id.button0;
      AppCompatTextView button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatTextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatTextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      AppCompatTextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      AppCompatTextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      AppCompatTextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // The Group is found like any other view, so the layout must declare it as a child with this
      // id even though it only references other views.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.exit_button;
      AppCompatTextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.forgot_pin;
      AppCompatTextView forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.initial_logo;
      AppCompatTextView initialLogo = ViewBindings.findChildViewById(rootView, id);
      if (initialLogo == null) {
        break missingId;
      }

      id = R.id.initial_logo_default;
      ImageView initialLogoDefault = ViewBindings.findChildViewById(rootView, id);
      if (initialLogoDefault == null) {
        break missingId;
      }

      id = R.id.numbers_container;
      ConstraintLayout numbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (numbersContainer == null) {
        break missingId;
      }

      id = R.id.pin_code_container;
      LinearLayout pinCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeContainer == null) {
        break missingId;
      }

      // PinCodeRoundView is this app's own widget class; the assignment casts the found view to
      // it, so a plain view under this id fails with ClassCastException.
      id = R.id.pin_code_round_view;
      PinCodeRoundView pinCodeRoundView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeRoundView == null) {
        break missingId;
      }

      id = R.id.pin_error_text;
      AppCompatTextView pinErrorText = ViewBindings.findChildViewById(rootView, id);
      if (pinErrorText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithMessage progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.welcome_container;
      ConstraintLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      AppCompatTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-five lookups succeed, so a root
      // of the wrong class is reported as ClassCastException, not as a missing view.
      return new FragmentPinCodeInputBinding((ConstraintLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, contentGroup, delete,
          description, errorView, exitButton, forgotPin, initialLogo, initialLogoDefault,
          numbersContainer, pinCodeContainer, pinCodeRoundView, pinErrorText, progressBar, welcomeContainer, welcomeTitle);
    }
    // This line is reached only through a break, so id is the last id assigned before the failed
    // search; getResourceName converts it to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
