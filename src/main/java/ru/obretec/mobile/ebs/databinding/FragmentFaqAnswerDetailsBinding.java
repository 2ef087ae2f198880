/*
 * Binds a ConstraintLayout screen holding an app bar, a support block and a RecyclerView, each
 * reached through a final field. bind searches the root's children for the three ids in order and
 * turns the app bar and support views into nested bindings. It returns an instance only after all
 * three are found.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentFaqAnswerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final ItemFaqAnswerSupportBinding faqAnswerSupport;

  @NonNull
  public final RecyclerView recycler;

  private FragmentFaqAnswerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar,
      @NonNull ItemFaqAnswerSupportBinding faqAnswerSupport, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.faqAnswerSupport = faqAnswerSupport;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqAnswerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches, which sends control to the exception below.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.faq_answer_support;
      View faqAnswerSupport = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswerSupport == null) {
        break missingId;
      }
      ItemFaqAnswerSupportBinding binding_faqAnswerSupport = ItemFaqAnswerSupportBinding.bind(faqAnswerSupport);

      id = R.id.recycler;
      // The assignment casts the result to RecyclerView; a view with this id but of another type
      // throws ClassCastException instead of breaking out.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentFaqAnswerDetailsBinding((ConstraintLayout) rootView, binding_appbar,
          binding_faqAnswerSupport, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
