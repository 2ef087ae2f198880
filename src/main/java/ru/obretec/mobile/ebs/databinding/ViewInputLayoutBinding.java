/*
 * Gives typed access to the error, help, input and title views inside a LinearLayout root used for
 * a labelled input field. inflate creates the view_input_layout hierarchy, attaches it to the
 * parent only when asked, and hands the root to bind. bind checks each child in turn and throws a
 * NullPointerException that names the first missing ID; otherwise it builds the binding.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView help;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same object as rootView, because bind passes the cast root view for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ViewInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull TextView help, @NonNull AppCompatEditText input, @NonNull TextView title,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.error = error;
    this.help = help;
    this.input = input;
    this.title = title;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation, so the returned view
    // is the new root and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in the order error, help, input, title, so when several are missing only the
      // first in this order is reported.
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The title ID is taken from the ru.rt.omni_ui package, unlike the other three IDs.
      id = ru.rt.omni_ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that has every child but is not a
      // LinearLayout fails here with ClassCastException, not a missing-ID error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewInputLayoutBinding((LinearLayout) rootView, error, help, input, title,
          rootLayout);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
