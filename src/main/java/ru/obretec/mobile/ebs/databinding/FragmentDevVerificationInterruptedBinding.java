/*
 * Gives typed access to the developer screen made of an app bar, a content LinearLayout, an edit
 * field, two buttons and a title under a LinearLayout root. bind resolves the views in declaration
 * order, stops at the first missing one and reports its resource id, so a built instance always
 * has all fields set. getRoot and container refer to the same root view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevVerificationInterruptedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WidgetAppbarV2Binding appbar;

  public final LinearLayout content;

  public final LinearLayout container;

  public final EditText inputField;

  public final AppCompatButton resetButton;

  public final AppCompatButton setupButton;

  public final TextView titleView;

  private FragmentDevVerificationInterruptedBinding(LinearLayout rootView,
      WidgetAppbarV2Binding appbar, LinearLayout content,
      LinearLayout container, EditText inputField,
      AppCompatButton resetButton, AppCompatButton setupButton,
      TextView titleView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.container = container;
    this.inputField = inputField;
    this.resetButton = resetButton;
    this.setupButton = setupButton;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * As in the PIN binding, id is reassigned before every lookup so the error after the labeled
   * block names the view that was not found.
   */
  public static FragmentDevVerificationInterruptedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = ru.rt.omni_ui.R.id.content;
      // findChildViewById is generic, so if the view under this id is not a LinearLayout the
      // implicit cast here throws ClassCastException instead of reaching the missing-view message.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup: the root is reused, and the later cast in the return repeats this same
      // conversion.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.verification_interrupted_screen_np;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_reset_button;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_setup_button;
      AppCompatButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.verification_interrupted_screen_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentDevVerificationInterruptedBinding((LinearLayout) rootView, binding_appbar,
          content, container, inputField, resetButton, setupButton, titleView);
    }
    // Only break statements lead here; the thrown NullPointerException carries the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
