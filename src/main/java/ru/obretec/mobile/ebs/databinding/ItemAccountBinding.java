/*
 * Binds a list-item layout whose ConstraintLayout root holds a logo, a status text and a title.
 * inflate creates the view from R.layout.item_account and passes it to bind. bind finds the three
 * children by id and builds the binding, or throws a NullPointerException that names the first id
 * it cannot find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView title;

  private ItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logo,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching; the addView below then attaches only when asked. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException first;
    // contentLayout and getRoot() are the same object.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // title uses an id from ru.rt.omni_ui.R, unlike logo and status_text.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAccountBinding((ConstraintLayout) rootView, contentLayout, logo, statusText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
