/*
 * Binds a FrameLayout-rooted layout to four required children: a ConstraintLayout with ID content,
 * an ErrorView, a ProgressBarWithMessage and a FrameLayout with ID web_view_container. Its fields
 * and lookup order match FragmentAgreementBinding, including taking the content ID from
 * ru.rt.omni_ui's R and the others from the app's R. bind yields a fully populated instance or
 * throws, naming the first ID it failed to find.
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

public final class FragmentAgreementOrganizationsBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ConstraintLayout content;
   public final ErrorView errorView;
   public final ProgressBarWithMessage progressBar;
   public final FrameLayout webViewContainer;

   private FragmentAgreementOrganizationsBinding(FrameLayout rootView, ConstraintLayout content, ErrorView errorView, ProgressBarWithMessage progressBar, FrameLayout webViewContainer) {
      this.rootView = rootView;
      this.content = content;
      this.errorView = errorView;
      this.progressBar = progressBar;
      this.webViewContainer = webViewContainer;
   }

   /**
    * Lookup order is content, error_view, progress_bar, web_view_container. For example, a layout
    * without progress_bar throws with that resource name, and web_view_container is never
    * searched.
    */
   public static FragmentAgreementOrganizationsBinding bind(View rootView) {
      int id = R.id.content;
      ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.content);
      if (content != null) {
         id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.error_view;
         ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.error_view);
         if (errorView != null) {
            id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.progress_bar;
            ProgressBarWithMessage progressBar = (ProgressBarWithMessage)ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.progress_bar);
            if (progressBar != null) {
               id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.web_view_container;
               FrameLayout webViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.web_view_container);
               if (webViewContainer != null) {
                  // The FrameLayout cast of the root runs only once every child is found.
                  return new FragmentAgreementOrganizationsBinding((FrameLayout)rootView, content, errorView, progressBar, webViewContainer);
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
