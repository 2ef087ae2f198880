/*
 * Binds the item_section_title layout, whose root is a single AppCompatTextView serving as both
 * the binding's root and its text field. inflate builds it, and bind only validates and casts it,
 * with no child lookup.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemSectionTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemSectionTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionTitleBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check makes a null root throw
    // NullPointerException with the message rootView instead of yielding a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same view; a root of another type throws ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemSectionTitleBinding((AppCompatTextView) rootView, text);
  }
}
