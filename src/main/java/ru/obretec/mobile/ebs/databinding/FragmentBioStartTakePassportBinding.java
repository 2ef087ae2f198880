/*
 * Binds thirteen required views under a FrameLayout root. Among them are an app bar widget, a
 * ConstraintLayout content area, an animation used as the image, several text views, two buttons
 * and an error view. bind looks up each view in a fixed order, stops at the first one that is
 * absent, and throws with its resource name. When all are present, it casts the root and passes
 * every reference to the private constructor, which stores them in final fields.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBioStartTakePassportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  /**
   * A ConstraintLayout found as a descendant, distinct from the FrameLayout root; its id comes
   * from the ru.rt.omni_ui R class.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatTextView faq;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final AppCompatButton registerNoPassport;

  /**
   * scanViaCamera, scanViaCameraNumber, scanViaNfc and scanViaNfcNumber are four separate text
   * views with the same type. The constructor takes them in that order, so reordering arguments
   * would silently swap their contents.
   */
  @NonNull
  public final AppCompatTextView scanViaCamera;

  @NonNull
  public final AppCompatTextView scanViaCameraNumber;

  @NonNull
  public final AppCompatTextView scanViaNfc;

  @NonNull
  public final AppCompatTextView scanViaNfcNumber;

  @NonNull
  public final AppCompatButton startScan;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, and called only by bind after all thirteen lookups have returned views.
   */
  private FragmentBioStartTakePassportBinding(@NonNull FrameLayout rootView,
      @NonNull AppbarSelfRegWidget appbar, @NonNull ConstraintLayout content,
      @NonNull ErrorView errorView, @NonNull AppCompatTextView faq,
      @NonNull LottieAnimationView image, @NonNull AppCompatButton registerNoPassport,
      @NonNull AppCompatTextView scanViaCamera, @NonNull AppCompatTextView scanViaCameraNumber,
      @NonNull AppCompatTextView scanViaNfc, @NonNull AppCompatTextView scanViaNfcNumber,
      @NonNull AppCompatButton startScan, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.errorView = errorView;
    this.faq = faq;
    this.image = image;
    this.registerNoPassport = registerNoPassport;
    this.scanViaCamera = scanViaCamera;
    this.scanViaCameraNumber = scanViaCameraNumber;
    this.scanViaNfc = scanViaNfc;
    this.scanViaNfcNumber = scanViaNfcNumber;
    this.startScan = startScan;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout whose subtree contains all thirteen ids. Each step stores its
   * id before the lookup, so a break leaves id naming exactly the view that was missing.
   */
  @NonNull
  public static FragmentBioStartTakePassportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.faq;
      AppCompatTextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      // Looked up with an id from the ru.rt.omni_ui R class but declared as a LottieAnimationView.
      // A plain image view under that id would fail with ClassCastException on assignment, not
      // with the missing-view exception.
      id = ru.rt.omni_ui.R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.register_no_passport;
      // registerNoPassport and startScan are both AppCompatButton, so the compiler cannot catch
      // them being swapped in the constructor call.
      AppCompatButton registerNoPassport = ViewBindings.findChildViewById(rootView, id);
      if (registerNoPassport == null) {
        break missingId;
      }

      id = R.id.scan_via_camera;
      AppCompatTextView scanViaCamera = ViewBindings.findChildViewById(rootView, id);
      if (scanViaCamera == null) {
        break missingId;
      }

      id = R.id.scan_via_camera_number;
      AppCompatTextView scanViaCameraNumber = ViewBindings.findChildViewById(rootView, id);
      if (scanViaCameraNumber == null) {
        break missingId;
      }

      id = R.id.scan_via_nfc;
      AppCompatTextView scanViaNfc = ViewBindings.findChildViewById(rootView, id);
      if (scanViaNfc == null) {
        break missingId;
      }

      id = R.id.scan_via_nfc_number;
      AppCompatTextView scanViaNfcNumber = ViewBindings.findChildViewById(rootView, id);
      if (scanViaNfcNumber == null) {
        break missingId;
      }

      id = R.id.start_scan;
      AppCompatButton startScan = ViewBindings.findChildViewById(rootView, id);
      if (startScan == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title also uses the ru.rt.omni_ui R class; content, image and title are the only ids here
      // not taken from the app's R.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. If it is not a FrameLayout, all checks
      // pass and this cast throws.
      return new FragmentBioStartTakePassportBinding((FrameLayout) rootView, appbar, content,
          errorView, faq, image, registerNoPassport, scanViaCamera, scanViaCameraNumber, scanViaNfc,
          scanViaNfcNumber, startScan, subtitle, title);
    }
    // For example, if scan_via_nfc were missing, id would be R.id.scan_via_nfc, and the message
    // would end with its name in package:id/scan_via_nfc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
