/*
 * Binds item_faq_answer_next_question, a layout whose only view is a TextView, exposing that view
 * both through getRoot and as nextQuestion.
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

public final class ItemFaqAnswerNextQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView object as rootView.
   */
  @NonNull
  public final TextView nextQuestion;

  private ItemFaqAnswerNextQuestionBinding(@NonNull TextView rootView,
      @NonNull TextView nextQuestion) {
    this.rootView = rootView;
    this.nextQuestion = nextQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqAnswerNextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_answer_next_question, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqAnswerNextQuestionBinding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull does not enforce non-null arguments by itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView nextQuestion = (TextView) rootView;

    return new ItemFaqAnswerNextQuestionBinding((TextView) rootView, nextQuestion);
  }
}
