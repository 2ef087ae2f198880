/*
 * Binds a ConstraintLayout help screen with these children: an app bar and a support block, both
 * wrapped in nested bindings, an ErrorView, a ProgressBarWithMessage, a content RecyclerView, and
 * a shimmer group made of a LinearLayout, a second RecyclerView and a ShimmerFrameLayout. bind
 * resolves the eight child ids one after another and stops at the first absent one. It then passes
 * all results to the private constructor, so no field receives null from a failed lookup.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ItemFaqAnswerSupportBinding faqAnswerSupport;

  @NonNull
  public final ProgressBarWithMessage progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout shimmerContainer;

  @NonNull
  public final RecyclerView shimmerQuestions;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only bind calls this constructor. It stores the arguments without checks and relies on bind
   * having rejected every missing view.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull ErrorView errorView,
      @NonNull ItemFaqAnswerSupportBinding faqAnswerSupport,
      @NonNull ProgressBarWithMessage progressBar, @NonNull RecyclerView recycler,
      @NonNull LinearLayout shimmerContainer, @NonNull RecyclerView shimmerQuestions,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.faqAnswerSupport = faqAnswerSupport;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.shimmerContainer = shimmerContainer;
    this.shimmerQuestions = shimmerQuestions;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it stays in scope for the error message
    // after a break.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.faq_answer_support;
      View faqAnswerSupport = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswerSupport == null) {
        break missingId;
      }
      // The support view is found as a plain View and then wrapped, so its inner children are
      // resolved by ItemFaqAnswerSupportBinding.bind rather than here.
      ItemFaqAnswerSupportBinding binding_faqAnswerSupport = ItemFaqAnswerSupportBinding.bind(faqAnswerSupport);

      id = R.id.progress_bar;
      ProgressBarWithMessage progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_questions;
      // shimmer_questions is a separate RecyclerView from recycler. Each is looked up by its own
      // id, so swapping the ids in the layout would swap which list each field refers to.
      RecyclerView shimmerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuestions == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentHelpBinding((ConstraintLayout) rootView, binding_appbar, errorView,
          binding_faqAnswerSupport, progressBar, recycler, shimmerContainer, shimmerQuestions,
          shimmerViewContainer);
    }
    // getResourceName turns the numeric id back into its resource name. For example, when the
    // progress bar is absent the message reads Missing required view with ID:
    // package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
