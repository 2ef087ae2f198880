/*
 * Binds an already inflated tree whose root is a CardView holding a description text, an image and
 * a title. bind is the only way to build it, so the view must be inflated elsewhere first. Lookups
 * run in a fixed order, and the first missing id ends in a NullPointerException naming that
 * resource.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemFaqAnswerSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  /**
   * Filled from the view whose id is imageView2.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Not looked up: it is the root cast to CardView, the same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  private ItemFaqAnswerSupportBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Expects a CardView root and throws ClassCastException otherwise.
   */
  @NonNull
  public static ItemFaqAnswerSupportBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the first view that could not be found.
    int id;
    // Each early break leaves id set to the lookup that failed, for the message below.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast follows the description and image lookups, so their absence is reported before a
      // wrong root type.
      CardView cardView = (CardView) rootView;

      // The title id comes from ru.rt.omni_ui resources, not this app's R.
      id = ru.rt.omni_ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFaqAnswerSupportBinding((CardView) rootView, description, imageView, cardView,
          title);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
