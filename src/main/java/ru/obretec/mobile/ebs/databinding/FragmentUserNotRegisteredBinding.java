/*
 * Binds the views of one ConstraintLayout-rooted screen to typed fields. bind looks up each
 * required child by resource id in a fixed order and wraps the appbar child in its own nested
 * binding. It then hands everything to the private constructor, which only stores the references.
 * Callers get instances only through bind, which either returns a binding whose final fields are
 * all set or throws, so a returned object never holds a null view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.InputLayout;

public final class FragmentUserNotRegisteredBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  /**
   * A nested binding rather than a view; it is built by WidgetAppbarV2Binding.bind from the view
   * found under R.id.appbar, and the appbar's own children are reached through it.
   */
  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final AppCompatTextView bankLocation;

  @NonNull
  public final AppCompatTextView bankName;

  /**
   * Each of the four checkboxes pairs with a separate title text view found under its own id, so
   * the box and its label are distinct views that must both exist in the layout.
   */
  @NonNull
  public final AppCompatCheckBox checkbox1BioNotAppeared;

  @NonNull
  public final AppCompatTextView checkbox1Title;

  @NonNull
  public final AppCompatCheckBox checkbox2BioServiceNotPresented;

  @NonNull
  public final AppCompatTextView checkbox2Title;

  @NonNull
  public final AppCompatCheckBox checkbox3BioEquipmentNotWorked;

  @NonNull
  public final AppCompatTextView checkbox3Title;

  @NonNull
  public final AppCompatCheckBox checkbox4EsiaNotWorked;

  @NonNull
  public final AppCompatTextView checkbox4Title;

  /**
   * Looked up with an id from ru.rt.omni_ui.R rather than the app's own R, so the layout must give
   * this view that library id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView dateButton;

  @NonNull
  public final InputLayout dateInput;

  @NonNull
  public final InputLayout emailInput;

  @NonNull
  public final ErrorView errorView;

  /**
   * The same object as rootView: bind casts the root instead of searching for it, so getRoot() and
   * contentLayout always refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputLayout messageInput;

  @NonNull
  public final InputLayout nameInput;

  @NonNull
  public final InputLayout phoneNumberInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView reasonTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final InputLayout timeInput;

  /**
   * Private so that instances come only from bind; it stores each argument as given, with no
   * checks of its own.
   */
  private FragmentUserNotRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton accept, @NonNull WidgetAppbarV2Binding appbar,
      @NonNull AppCompatTextView bankLocation, @NonNull AppCompatTextView bankName,
      @NonNull AppCompatCheckBox checkbox1BioNotAppeared, @NonNull AppCompatTextView checkbox1Title,
      @NonNull AppCompatCheckBox checkbox2BioServiceNotPresented,
      @NonNull AppCompatTextView checkbox2Title,
      @NonNull AppCompatCheckBox checkbox3BioEquipmentNotWorked,
      @NonNull AppCompatTextView checkbox3Title, @NonNull AppCompatCheckBox checkbox4EsiaNotWorked,
      @NonNull AppCompatTextView checkbox4Title, @NonNull LinearLayout container,
      @NonNull ImageView dateButton, @NonNull InputLayout dateInput, @NonNull InputLayout emailInput,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline,
      @NonNull InputLayout messageInput, @NonNull InputLayout nameInput,
      @NonNull InputLayout phoneNumberInput, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView reasonTitle, @NonNull ScrollView scrollView,
      @NonNull View separator, @NonNull InputLayout timeInput) {
    this.rootView = rootView;
    this.accept = accept;
    this.appbar = appbar;
    this.bankLocation = bankLocation;
    this.bankName = bankName;
    this.checkbox1BioNotAppeared = checkbox1BioNotAppeared;
    this.checkbox1Title = checkbox1Title;
    this.checkbox2BioServiceNotPresented = checkbox2BioServiceNotPresented;
    this.checkbox2Title = checkbox2Title;
    this.checkbox3BioEquipmentNotWorked = checkbox3BioEquipmentNotWorked;
    this.checkbox3Title = checkbox3Title;
    this.checkbox4EsiaNotWorked = checkbox4EsiaNotWorked;
    this.checkbox4Title = checkbox4Title;
    this.container = container;
    this.dateButton = dateButton;
    this.dateInput = dateInput;
    this.emailInput = emailInput;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.messageInput = messageInput;
    this.nameInput = nameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.progressBar = progressBar;
    this.reasonTitle = reasonTitle;
    this.scrollView = scrollView;
    this.separator = separator;
    this.timeInput = timeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView for each required id and stops at the first that is absent. id always
   * holds the id of the lookup in progress, so when the labeled block is left early it names the
   * missing view. Example: if accept and appbar resolve but bank_location does not, id equals
   * R.id.bank_location at the break, and the message reads "Missing required view with ID: "
   * followed by that id's package:id/bank_location name.
   */
  @NonNull
  public static FragmentUserNotRegisteredBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is turned into its nested binding at once, so WidgetAppbarV2Binding.bind
      // runs before the remaining lookups and before it is known whether they succeed.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.bank_location;
      AppCompatTextView bankLocation = ViewBindings.findChildViewById(rootView, id);
      if (bankLocation == null) {
        break missingId;
      }

      id = R.id.bank_name;
      AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.checkbox1_bio_not_appeared;
      AppCompatCheckBox checkbox1BioNotAppeared = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1BioNotAppeared == null) {
        break missingId;
      }

      id = R.id.checkbox_1_title;
      AppCompatTextView checkbox1Title = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1Title == null) {
        break missingId;
      }

      id = R.id.checkbox2_bio_service_not_presented;
      AppCompatCheckBox checkbox2BioServiceNotPresented = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2BioServiceNotPresented == null) {
        break missingId;
      }

      id = R.id.checkbox_2_title;
      AppCompatTextView checkbox2Title = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2Title == null) {
        break missingId;
      }

      id = R.id.checkbox3_bio_equipment_not_worked;
      AppCompatCheckBox checkbox3BioEquipmentNotWorked = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3BioEquipmentNotWorked == null) {
        break missingId;
      }

      id = R.id.checkbox_3_title;
      AppCompatTextView checkbox3Title = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3Title == null) {
        break missingId;
      }

      id = R.id.checkbox4_esia_not_worked;
      AppCompatCheckBox checkbox4EsiaNotWorked = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4EsiaNotWorked == null) {
        break missingId;
      }

      id = R.id.checkbox_4_title;
      AppCompatTextView checkbox4Title = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4Title == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_button;
      ImageView dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.date_input;
      InputLayout dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      InputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, because ViewBindings.findChildViewById
      // searches only the root's descendants and would not return the root itself. A root that is
      // not a ConstraintLayout throws ClassCastException here, after the earlier lookups have
      // already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message_input;
      InputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      InputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      InputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_title;
      AppCompatTextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time_input;
      InputLayout timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      // The root is cast a second time for this argument; it and contentLayout are the same
      // object.
      return new FragmentUserNotRegisteredBinding((ConstraintLayout) rootView, accept,
          binding_appbar, bankLocation, bankName, checkbox1BioNotAppeared, checkbox1Title,
          checkbox2BioServiceNotPresented, checkbox2Title, checkbox3BioEquipmentNotWorked,
          checkbox3Title, checkbox4EsiaNotWorked, checkbox4Title, container, dateButton, dateInput,
          emailInput, errorView, contentLayout, guideline, messageInput, nameInput,
          phoneNumberInput, progressBar, reasonTitle, scrollView, separator, timeInput);
    }
    // Reached only after a break; getResourceName turns the integer in id into its
    // package:type/entry name, so the exception message shows which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
