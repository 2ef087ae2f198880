/*
 * Wraps the progress-with-message layout so callers reach its text view and circular progress
 * indicator directly. inflate builds the view tree and passes its root to bind. bind finds both
 * children by id and keeps them with the root LinearLayout. If a child is missing, bind throws
 * instead of returning a partial binding.
 */
package ru.obretec.ebs.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.obretec.ebs.core.ui.R;

public final class ProgressBarWithMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private ProgressBarWithMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView message, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.message = message;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than parent.
    // Attaching is then done by hand, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.progress_bar_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarWithMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the message below names the first missing child. For example, a missing message
    // view reports R.id.message, and the indicator is never looked up.
    missingId: {
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProgressBarWithMessageBinding((LinearLayout) rootView, message, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
