/*
 * Binds a FrameLayout-rooted screen holding an appbar, an error view, a progress bar with text, a
 * shimmer FrameLayout with five plain views under the shimmer ids, and a verification-code view.
 * bind resolves each id in declaration order and turns the appbar view into its nested binding
 * straight away. It passes the results to the private constructor, which stores them unchanged;
 * any absent id ends in a NullPointerException naming that id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithText;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.security.VerificationCodeView;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting the given view, so a root that is not a
   * FrameLayout throws ClassCastException at the return, after every lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final ErrorView errorView;

  /**
   * A ProgressBarWithText from the core UI package, not the platform ProgressBar, so the view
   * under progress_bar must have that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBarWithText progressBar;

  /**
   * The shimmer container and its line and switch views are each looked up separately from the
   * root, so how they are nested in the layout does not matter to bind.
   */
  @NonNull
  public final FrameLayout shimmer;

  @NonNull
  public final View shimmerLine1;

  @NonNull
  public final View shimmerLine2;

  @NonNull
  public final View shimmerLine3;

  @NonNull
  public final View shimmerLine4;

  @NonNull
  public final View shimmerSwitch;

  @NonNull
  public final VerificationCodeView verificationCodeBlock;

  private FragmentVerificationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull ErrorView errorView,
      @NonNull ProgressBarWithText progressBar, @NonNull FrameLayout shimmer,
      @NonNull View shimmerLine1, @NonNull View shimmerLine2, @NonNull View shimmerLine3,
      @NonNull View shimmerLine4, @NonNull View shimmerSwitch,
      @NonNull VerificationCodeView verificationCodeBlock) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.shimmer = shimmer;
    this.shimmerLine1 = shimmerLine1;
    this.shimmerLine2 = shimmerLine2;
    this.shimmerLine3 = shimmerLine3;
    this.shimmerLine4 = shimmerLine4;
    this.shimmerSwitch = shimmerSwitch;
    this.verificationCodeBlock = verificationCodeBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id tracks the current lookup so the code after the block can name the missing view; for
    // example, a layout lacking shimmer_line3 stops there with id equal to R.id.shimmer_line3.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Built before the later lookups, so the nested bind runs even when a later view turns out
      // to be missing.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithText progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer;
      FrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_line1;
      View shimmerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine1 == null) {
        break missingId;
      }

      id = R.id.shimmer_line2;
      View shimmerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine2 == null) {
        break missingId;
      }

      id = R.id.shimmer_line3;
      View shimmerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine3 == null) {
        break missingId;
      }

      id = R.id.shimmer_line4;
      View shimmerLine4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine4 == null) {
        break missingId;
      }

      id = R.id.shimmer_switch;
      View shimmerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSwitch == null) {
        break missingId;
      }

      id = R.id.verification_code_block;
      VerificationCodeView verificationCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeBlock == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, once every child has been found.
      return new FragmentVerificationCodeBinding((FrameLayout) rootView, binding_appbar, errorView,
          progressBar, shimmer, shimmerLine1, shimmerLine2, shimmerLine3, shimmerLine4,
          shimmerSwitch, verificationCodeBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
