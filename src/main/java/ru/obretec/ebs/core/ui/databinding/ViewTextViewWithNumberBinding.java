/*
 * Binds a label and a number text view that are inflated directly into a parent view, which then
 * serves as the binding's root. bind resolves both children by id and throws an error naming the
 * first one it cannot find.
 */
package ru.obretec.ebs.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.R;

public final class ViewTextViewWithNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView number;

  private ViewTextViewWithNumberBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.label = label;
    this.number = number;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextViewWithNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent, and bind then searches parent for them, so the returned
    // binding's root is parent.
    inflater.inflate(R.layout.view_text_view_with_number, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextViewWithNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The number field is resolved from R.id.text, so the layout must give that id to the number
      // view.
      id = R.id.text;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ViewTextViewWithNumberBinding(rootView, label, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
