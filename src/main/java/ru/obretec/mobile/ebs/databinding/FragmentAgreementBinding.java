/*
 * Binds a FrameLayout-rooted layout that holds a ConstraintLayout with ID content, an ErrorView, a
 * ProgressBarWithMessage and a FrameLayout with ID web_view_container. bind resolves them in that
 * order. It returns a binding only when all four exist; otherwise it throws, naming the first
 * absent ID.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;
import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentAgreementBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ConstraintLayout content;
   public final ErrorView errorView;
   public final ProgressBarWithMessage progressBar;
   public final FrameLayout webViewContainer;

   private FragmentAgreementBinding(FrameLayout rootView, ConstraintLayout content, ErrorView errorView, ProgressBarWithMessage progressBar, FrameLayout webViewContainer) {
      this.rootView = rootView;
      this.content = content;
      this.errorView = errorView;
      this.progressBar = progressBar;
      this.webViewContainer = webViewContainer;
   }

   /**
    * The content ID comes from the imported ru.rt.omni_ui R class, while the other three use the
    * app's R. The app's R is written fully qualified because the simple name R is already taken by
    * the import, so changing the import would change which content ID is searched for.
    */
   public static FragmentAgreementBinding bind(View rootView) {
      int id = R.id.content;
      ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.content);
      if (content != null) {
         id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.error_view;
         // id is reassigned before each search so the message names the child that was not found.
         ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.error_view);
         if (errorView != null) {
            id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.progress_bar;
            ProgressBarWithMessage progressBar = (ProgressBarWithMessage)ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.progress_bar);
            if (progressBar != null) {
               id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.web_view_container;
               FrameLayout webViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.web_view_container);
               if (webViewContainer != null) {
                  // The root is cast to FrameLayout only after all four children are found.
                  return new FragmentAgreementBinding((FrameLayout)rootView, content, errorView, progressBar, webViewContainer);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
