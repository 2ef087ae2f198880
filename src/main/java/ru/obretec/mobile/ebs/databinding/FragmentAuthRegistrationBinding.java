/*
 * Binds a FrameLayout-rooted layout with an ErrorView, a ProgressBarWithMessage and a FrameLayout
 * with ID web_view_container. bind checks those three IDs in order and throws, naming the first
 * missing one. The container field is the root itself, not a looked-up child.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentAuthRegistrationBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ErrorView errorView;
   /**
    * Same object as rootView: bind casts the root and passes it for both.
    */
   public final FrameLayout container;
   public final ProgressBarWithMessage progressView;
   public final FrameLayout webViewContainer;

   private FragmentAuthRegistrationBinding(FrameLayout rootView, ErrorView errorView, FrameLayout container, ProgressBarWithMessage progressView, FrameLayout webViewContainer) {
      this.rootView = rootView;
      this.errorView = errorView;
      this.container = container;
      this.progressView = progressView;
      this.webViewContainer = webViewContainer;
   }

   /**
    * id holds the ID under search. For example, a missing progress_view throws with that name, and
    * web_view_container is never searched.
    */
   public static FragmentAuthRegistrationBinding bind(View rootView) {
      int id = R.id.error_view;
      ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView != null) {
         // The cast comes after error_view is found but before progress_view, so a root of another
         // type throws ClassCastException here and the later lookups never run.
         FrameLayout container = (FrameLayout)rootView;
         id = R.id.progress_view;
         ProgressBarWithMessage progressView = (ProgressBarWithMessage)ViewBindings.findChildViewById(rootView, R.id.progress_view);
         if (progressView != null) {
            id = R.id.web_view_container;
            FrameLayout webViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.web_view_container);
            if (webViewContainer != null) {
               // container is passed twice, as the root and as the container field.
               return new FragmentAuthRegistrationBinding(container, errorView, container, progressView, webViewContainer);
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
