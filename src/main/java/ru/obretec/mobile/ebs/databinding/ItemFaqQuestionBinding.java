/*
 * Binds item_faq_question: a CardView root holding an image and a question text. inflate builds
 * the tree and hands the root to bind. bind looks up the image, casts the root to CardView, then
 * looks up the question. A missing child ends in a NullPointerException naming its id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view whose id is imageView.
   */
  @NonNull
  public final ImageView image;

  /**
   * The root cast to CardView, the same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView question;

  private ItemFaqQuestionBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull CardView cardView, @NonNull TextView question) {
    this.rootView = rootView;
    this.image = image;
    this.cardView = cardView;
    this.question = question;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_question, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the first view that could not be found.
    int id;
    // An early break leaves id at the lookup that failed, so the message below can name it.
    missingId: {
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast between the two lookups: a missing imageView is reported before a wrong root type,
      // and a wrong root type before a missing question.
      CardView cardView = (CardView) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemFaqQuestionBinding((CardView) rootView, image, cardView, question);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
