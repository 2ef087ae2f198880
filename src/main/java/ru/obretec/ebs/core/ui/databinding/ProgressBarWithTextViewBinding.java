/*
 * Binds a layout that is inflated straight into a caller-supplied parent, exposing its icon,
 * circular progress indicator and text view. inflate attaches the layout's children to parent and
 * then binds parent itself, so getRoot returns the parent view rather than a separate layout root.
 * bind looks up the three children in a fixed order and throws for the first one it cannot find.
 */
package ru.obretec.ebs.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.obretec.ebs.core.ui.R;

public final class ProgressBarWithTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView text;

  private ProgressBarWithTextViewBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressIndicator = progressIndicator;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the children are then
    // searched for under parent, not under a new root.
    inflater.inflate(R.layout.progress_bar_with_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressBarWithTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, progress indicator, text. Whichever is missing first leaves its id in id
    // for the error message.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProgressBarWithTextViewBinding(rootView, icon, progressIndicator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
