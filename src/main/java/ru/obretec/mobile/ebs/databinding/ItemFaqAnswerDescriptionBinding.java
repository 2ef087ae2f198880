/*
 * Binds item_faq_answer_description: a ConstraintLayout root with one required TextView child,
 * description. inflate builds the tree and passes the root to bind. bind looks the child up by id
 * and throws a NullPointerException naming that id when it is absent.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemFaqAnswerDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  private ItemFaqAnswerDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root reaches bind; attaching follows only on
    // request.
    View root = inflater.inflate(R.layout.item_faq_answer_description, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqAnswerDescriptionBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the view that could not be found.
    int id;
    // With a single lookup, id can only be R.id.description when the block is left early.
    missingId: {
      id = R.id.description;
      // Returns null when no view below the root has this id, and the root itself is not matched.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup, so a missing description is reported
      // before a wrong root type.
      return new ItemFaqAnswerDescriptionBinding((ConstraintLayout) rootView, description);
    }
    // Converts the id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
