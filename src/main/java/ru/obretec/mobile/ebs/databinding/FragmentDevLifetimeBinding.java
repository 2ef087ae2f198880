/*
 * Binds a developer screen with two parallel sets of controls, each made of a title, a text input
 * and setup and reset buttons, placed under an app bar inside a LinearLayout root. bind resolves
 * every child by ID beneath the given root in a fixed order, builds the nested app bar binding,
 * and stores all the views in final fields through the private constructor. Any lookup that
 * returns null stops the chain and becomes an exception naming that ID. The root also fills the
 * container field and is what getRoot returns.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevLifetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the view with ID pin_code_np. verificationInterruptedInput below is likewise
   * filled from verification_interrupted_screen_np.
   */
  @NonNull
  public final EditText pinCodeInput;

  @NonNull
  public final AppCompatButton pinCodeResetButton;

  @NonNull
  public final AppCompatButton pinCodeSetupButton;

  @NonNull
  public final TextView pinCodeTitle;

  @NonNull
  public final EditText verificationInterruptedInput;

  @NonNull
  public final AppCompatButton verificationInterruptedResetButton;

  @NonNull
  public final AppCompatButton verificationInterruptedSetupButton;

  @NonNull
  public final TextView verificationInterruptedTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDevLifetimeBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout container, @NonNull EditText pinCodeInput,
      @NonNull AppCompatButton pinCodeResetButton, @NonNull AppCompatButton pinCodeSetupButton,
      @NonNull TextView pinCodeTitle, @NonNull EditText verificationInterruptedInput,
      @NonNull AppCompatButton verificationInterruptedResetButton,
      @NonNull AppCompatButton verificationInterruptedSetupButton,
      @NonNull TextView verificationInterruptedTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.container = container;
    this.pinCodeInput = pinCodeInput;
    this.pinCodeResetButton = pinCodeResetButton;
    this.pinCodeSetupButton = pinCodeSetupButton;
    this.pinCodeTitle = pinCodeTitle;
    this.verificationInterruptedInput = verificationInterruptedInput;
    this.verificationInterruptedResetButton = verificationInterruptedResetButton;
    this.verificationInterruptedSetupButton = verificationInterruptedSetupButton;
    this.verificationInterruptedTitle = verificationInterruptedTitle;
  }

  /**
   * Returns the same LinearLayout object that bind received and that container also refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevLifetimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the ID that could not be found. The
    // code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested app bar binding is built before the remaining lookups. Anything it throws is
      // not caught here and surfaces before a missing ID further down could be reported.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = ru.rt.omni_ui.R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast runs before the pin code lookups. A root that is not a LinearLayout therefore
      // fails with a ClassCastException even when later IDs are also absent.
      LinearLayout container = (LinearLayout) rootView;

      // The lookups run in this order, and only the first ID that resolves to null is reported. If
      // both pin_code_np and verification_interrupted_screen_np are absent, the message names
      // pin_code_np.
      id = R.id.pin_code_np;
      EditText pinCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeInput == null) {
        break missingId;
      }

      id = R.id.pin_code_reset_button;
      AppCompatButton pinCodeResetButton = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeResetButton == null) {
        break missingId;
      }

      id = R.id.pin_code_setup_button;
      AppCompatButton pinCodeSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeSetupButton == null) {
        break missingId;
      }

      id = R.id.pin_code_title;
      TextView pinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitle == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_np;
      EditText verificationInterruptedInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationInterruptedInput == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_reset_button;
      AppCompatButton verificationInterruptedResetButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationInterruptedResetButton == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_setup_button;
      AppCompatButton verificationInterruptedSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationInterruptedSetupButton == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_title;
      TextView verificationInterruptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationInterruptedTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the rootView and container fields end up pointing
      // at the same object.
      return new FragmentDevLifetimeBinding((LinearLayout) rootView, binding_appbar, contentLayout,
          container, pinCodeInput, pinCodeResetButton, pinCodeSetupButton, pinCodeTitle,
          verificationInterruptedInput, verificationInterruptedResetButton,
          verificationInterruptedSetupButton, verificationInterruptedTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The failure is
    // raised as a NullPointerException rather than a binding-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
