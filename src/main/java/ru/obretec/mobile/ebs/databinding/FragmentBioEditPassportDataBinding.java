/*
 * Binds the views of a passport-data editing form whose root is a ConstraintLayout. The form has a
 * birthday group and an expiration group, each with a title, a value text, an error text and a
 * calendar icon, and a passport group with a title, an editable field and an error text. The
 * static bind looks up every child by id and builds the binding through the private constructor,
 * so the public fields are non-null whenever an instance exists. Any absent child stops
 * construction with a NullPointerException naming its id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioEditPassportDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the bank-services binding, the appbar here is a custom widget found directly, not
   * wrapped in a nested binding.
   */
  @NonNull
  public final AppbarSelfRegWidget appbar;

  /**
   * birthday and expiration are plain text views, so their values are shown as text, while
   * passport is the one editable input in this form.
   */
  @NonNull
  public final AppCompatTextView birthday;

  /**
   * Each date group has its own calendar icon, title and error text, looked up separately and held
   * in parallel fields.
   */
  @NonNull
  public final AppCompatImageView birthdayCalendar;

  @NonNull
  public final AppCompatTextView birthdayError;

  @NonNull
  public final AppCompatTextView birthdayTitle;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatTextView expiration;

  @NonNull
  public final AppCompatImageView expirationCalendar;

  @NonNull
  public final AppCompatTextView expirationError;

  @NonNull
  public final AppCompatTextView expirationTitle;

  /**
   * The guideline is held even though it has no content of its own, because bind requires every
   * listed id to be present.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The field name differs from its resource id, which is next; bind looks it up under that id.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView optionalInfo;

  @NonNull
  public final TextInputEditText passport;

  @NonNull
  public final AppCompatTextView passportError;

  @NonNull
  public final AppCompatTextView passportTitle;

  /**
   * Only bind calls this, so the argument order must match the order of the fields passed in its
   * return statement.
   */
  private FragmentBioEditPassportDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarSelfRegWidget appbar, @NonNull AppCompatTextView birthday,
      @NonNull AppCompatImageView birthdayCalendar, @NonNull AppCompatTextView birthdayError,
      @NonNull AppCompatTextView birthdayTitle, @NonNull ErrorView errorView,
      @NonNull AppCompatTextView expiration, @NonNull AppCompatImageView expirationCalendar,
      @NonNull AppCompatTextView expirationError, @NonNull AppCompatTextView expirationTitle,
      @NonNull Guideline guideline, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatTextView optionalInfo, @NonNull TextInputEditText passport,
      @NonNull AppCompatTextView passportError, @NonNull AppCompatTextView passportTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.birthday = birthday;
    this.birthdayCalendar = birthdayCalendar;
    this.birthdayError = birthdayError;
    this.birthdayTitle = birthdayTitle;
    this.errorView = errorView;
    this.expiration = expiration;
    this.expirationCalendar = expirationCalendar;
    this.expirationError = expirationError;
    this.expirationTitle = expirationTitle;
    this.guideline = guideline;
    this.nextButton = nextButton;
    this.optionalInfo = optionalInfo;
    this.passport = passport;
    this.passportError = passportError;
    this.passportTitle = passportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. Here the cast happens only in the return statement, so a
   * root of another type passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static FragmentBioEditPassportDataBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so after a break it holds the id that was not found. Checks run
    // in alphabetical order of id name, from appbar to passport_title, so only the first missing
    // view in that order is reported.
    missingId: {
      id = R.id.appbar;
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.birthday;
      AppCompatTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_calendar;
      AppCompatImageView birthdayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCalendar == null) {
        break missingId;
      }

      id = R.id.birthday_error;
      AppCompatTextView birthdayError = ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      AppCompatTextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expiration;
      AppCompatTextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.expiration_calendar;
      AppCompatImageView expirationCalendar = ViewBindings.findChildViewById(rootView, id);
      if (expirationCalendar == null) {
        break missingId;
      }

      id = R.id.expiration_error;
      AppCompatTextView expirationError = ViewBindings.findChildViewById(rootView, id);
      if (expirationError == null) {
        break missingId;
      }

      id = R.id.expiration_title;
      AppCompatTextView expirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (expirationTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The id next fills the nextButton field.
      id = R.id.next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.optional_info;
      AppCompatTextView optionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionalInfo == null) {
        break missingId;
      }

      id = R.id.passport;
      // The passport field is a TextInputEditText, so code reading the entered number reads its
      // text rather than a plain label's.
      TextInputEditText passport = ViewBindings.findChildViewById(rootView, id);
      if (passport == null) {
        break missingId;
      }

      id = R.id.passport_error;
      AppCompatTextView passportError = ViewBindings.findChildViewById(rootView, id);
      if (passportError == null) {
        break missingId;
      }

      id = R.id.passport_title;
      AppCompatTextView passportTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportTitle == null) {
        break missingId;
      }

      return new FragmentBioEditPassportDataBinding((ConstraintLayout) rootView, appbar, birthday,
          birthdayCalendar, birthdayError, birthdayTitle, errorView, expiration, expirationCalendar,
          expirationError, expirationTitle, guideline, nextButton, optionalInfo, passport,
          passportError, passportTitle);
    }
    // getResourceName turns the numeric id into its full name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
