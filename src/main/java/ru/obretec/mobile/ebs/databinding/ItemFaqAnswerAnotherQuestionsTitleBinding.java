/*
 * Binds item_faq_answer_another_questions_title, a layout whose only view is a TextView. That view
 * is exposed both through getRoot and as title, and bind does nothing beyond a null check and a
 * cast.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemFaqAnswerAnotherQuestionsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final TextView title;

  private ItemFaqAnswerAnotherQuestionsTitleBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqAnswerAnotherQuestionsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_answer_another_questions_title, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqAnswerAnotherQuestionsTitleBinding bind(@NonNull View rootView) {
    // Explicit null check, since @NonNull does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView title = (TextView) rootView;

    return new ItemFaqAnswerAnotherQuestionsTitleBinding((TextView) rootView, title);
  }
}
