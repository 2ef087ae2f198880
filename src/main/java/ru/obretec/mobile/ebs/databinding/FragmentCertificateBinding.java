/*
 * Binds a certificate details layout under a FrameLayout root. Its required children are an app
 * bar, texts for the public key, serial number and signature, a checkbox with its label, a button,
 * two containers, two guidelines, an error view and a progress widget. bind looks them up in a
 * fixed order inside a labelled block: the first absent id breaks out and is reported by name in a
 * NullPointerException, while success passes every view to the private constructor. The app bar is
 * kept as a nested WidgetAppbarV2Binding rather than a raw view, so callers reach its parts
 * through that binding.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentCertificateBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same view passed to bind, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the app bar view, built inside bind before any other child is looked up.
   */
  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final AppCompatTextView bioLinkText;

  @NonNull
  public final AppCompatCheckBox certificateInvalidCheckBox;

  @NonNull
  public final AppCompatButton certificateNotValidButton;

  @NonNull
  public final AppCompatTextView checkboxText;

  /**
   * Its id comes from the ru.rt.omni_ui resource class, not the app's R, so the layout must use
   * that id for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout fingerprintContainer;

  /**
   * Both guidelines are required like any other child; removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout publicKeyContainer;

  @NonNull
  public final AppCompatTextView publicKeyTitle;

  @NonNull
  public final AppCompatTextView publicKeyValue;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView serialNumberValue;

  @NonNull
  public final AppCompatTextView serialNumberValueTitle;

  @NonNull
  public final AppCompatTextView signatureTitle;

  @NonNull
  public final AppCompatTextView signatureValue;

  @NonNull
  public final ProgressBarWithMessage widgetProgress;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * nineteen arguments line up one-to-one with the root and the eighteen child fields.
   */
  private FragmentCertificateBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull AppCompatTextView bioLinkText,
      @NonNull AppCompatCheckBox certificateInvalidCheckBox,
      @NonNull AppCompatButton certificateNotValidButton,
      @NonNull AppCompatTextView checkboxText, @NonNull ConstraintLayout content,
      @NonNull ErrorView errorView, @NonNull LinearLayout fingerprintContainer,
      @NonNull Guideline leftGuideline, @NonNull LinearLayout publicKeyContainer,
      @NonNull AppCompatTextView publicKeyTitle, @NonNull AppCompatTextView publicKeyValue,
      @NonNull Guideline rightGuideline, @NonNull AppCompatTextView serialNumberValue,
      @NonNull AppCompatTextView serialNumberValueTitle,
      @NonNull AppCompatTextView signatureTitle, @NonNull AppCompatTextView signatureValue,
      @NonNull ProgressBarWithMessage widgetProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bioLinkText = bioLinkText;
    this.certificateInvalidCheckBox = certificateInvalidCheckBox;
    this.certificateNotValidButton = certificateNotValidButton;
    this.checkboxText = checkboxText;
    this.content = content;
    this.errorView = errorView;
    this.fingerprintContainer = fingerprintContainer;
    this.leftGuideline = leftGuideline;
    this.publicKeyContainer = publicKeyContainer;
    this.publicKeyTitle = publicKeyTitle;
    this.publicKeyValue = publicKeyValue;
    this.rightGuideline = rightGuideline;
    this.serialNumberValue = serialNumberValue;
    this.serialNumberValueTitle = serialNumberValueTitle;
    this.signatureTitle = signatureTitle;
    this.signatureValue = signatureValue;
    this.widgetProgress = widgetProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only if all eighteen children are found; lookups run in field order, so when
   * several ids are missing the error names the earliest one in that order.
   */
  @NonNull
  public static FragmentCertificateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id that just failed; with the app bar and bioLinkText present
    // but certificate_invalid_check_box absent, id holds R.id.certificate_invalid_check_box when
    // control reaches the error code.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs right after the app bar is found, so a failure inside it surfaces
      // before bioLinkText is searched for.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.bio_link_text;
      AppCompatTextView bioLinkText = ViewBindings.findChildViewById(rootView, id);
      if (bioLinkText == null) {
        break missingId;
      }

      id = R.id.certificate_invalid_check_box;
      AppCompatCheckBox certificateInvalidCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (certificateInvalidCheckBox == null) {
        break missingId;
      }

      id = R.id.certificate_not_valid_button;
      AppCompatButton certificateNotValidButton = ViewBindings.findChildViewById(rootView, id);
      if (certificateNotValidButton == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      AppCompatTextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      // Only this lookup uses an id from ru.rt.omni_ui.R; id is still reassigned, so a miss is
      // reported under that id.
      id = ru.rt.omni_ui.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fingerprint_container;
      LinearLayout fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainer == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.public_key_container;
      LinearLayout publicKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicKeyContainer == null) {
        break missingId;
      }

      id = R.id.public_key_title;
      AppCompatTextView publicKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicKeyTitle == null) {
        break missingId;
      }

      id = R.id.public_key_value;
      AppCompatTextView publicKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (publicKeyValue == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.serial_number_value;
      AppCompatTextView serialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberValue == null) {
        break missingId;
      }

      id = R.id.serial_number_value_title;
      AppCompatTextView serialNumberValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberValueTitle == null) {
        break missingId;
      }

      id = R.id.signature_title;
      AppCompatTextView signatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (signatureTitle == null) {
        break missingId;
      }

      id = R.id.signature_value;
      AppCompatTextView signatureValue = ViewBindings.findChildViewById(rootView, id);
      if (signatureValue == null) {
        break missingId;
      }

      id = R.id.widget_progress;
      ProgressBarWithMessage widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the FrameLayout cast is checked here and throws
      // ClassCastException for any other root type.
      return new FragmentCertificateBinding((FrameLayout) rootView, binding_appbar, bioLinkText,
          certificateInvalidCheckBox, certificateNotValidButton, checkboxText, content, errorView,
          fingerprintContainer, leftGuideline, publicKeyContainer, publicKeyTitle, publicKeyValue,
          rightGuideline, serialNumberValue, serialNumberValueTitle, signatureTitle, signatureValue,
          widgetProgress);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
