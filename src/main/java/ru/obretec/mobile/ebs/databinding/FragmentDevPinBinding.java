/*
 * Gives typed access to the views of the developer PIN screen, taken from an inflated layout whose
 * root is a LinearLayout. The static bind method looks up each required child by id in a fixed
 * order, wraps the app bar view in its own binding, and hands everything to the private
 * constructor, so every public field of a built instance is non-null. A missing view stops
 * construction with an exception naming that view's resource id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevPinBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built from the view found under R.id.appbar.
   */
  public final WidgetAppbarV2Binding appbar;

  public final ConstraintLayout content;

  public final LinearLayout container;

  public final EditText pinCodeInput;

  public final AppCompatButton pinCodeResetButton;

  public final AppCompatButton pinCodeSetupButton;

  public final TextView pinCodeTitle;

  public final SwitchCompat pinCodeIgnoreSwitch;

  public final TextView pinCodeIgnoreTitle;

  private FragmentDevPinBinding(LinearLayout rootView,
      WidgetAppbarV2Binding appbar, ConstraintLayout content,
      LinearLayout container, EditText pinCodeInput,
      AppCompatButton pinCodeResetButton, AppCompatButton pinCodeSetupButton,
      TextView pinCodeTitle, SwitchCompat pinCodeIgnoreSwitch,
      TextView pinCodeIgnoreTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.container = container;
    this.pinCodeInput = pinCodeInput;
    this.pinCodeResetButton = pinCodeResetButton;
    this.pinCodeSetupButton = pinCodeSetupButton;
    this.pinCodeTitle = pinCodeTitle;
    this.pinCodeIgnoreSwitch = pinCodeIgnoreSwitch;
    this.pinCodeIgnoreTitle = pinCodeIgnoreTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null the break leaves id holding
   * exactly the failing view's id for the message after the labeled block. A root that is not a
   * LinearLayout fails earlier with a ClassCastException at the container cast.
   */
  public static FragmentDevPinBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // This id comes from the R class of the ru.rt.omni_ui package, not the app's own R, so the
      // content view must carry that id.
      id = ru.rt.omni_ui.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself serves as container; no lookup is made, so this step never takes the
      // missing-view path.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.pin_code_validation_ignore_switcher;
      SwitchCompat pinCodeIgnoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeIgnoreSwitch == null) {
        break missingId;
      }

      id = R.id.pin_code_validation_ignore_title;
      TextView pinCodeIgnoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeIgnoreTitle == null) {
        break missingId;
      }

      return new FragmentDevPinBinding((LinearLayout) rootView, binding_appbar, content, container,
          pinCodeInput, pinCodeResetButton, pinCodeSetupButton, pinCodeTitle, pinCodeIgnoreSwitch,
          pinCodeIgnoreTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
