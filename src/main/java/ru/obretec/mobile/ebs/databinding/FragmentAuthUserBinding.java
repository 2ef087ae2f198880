/*
 * Binds a ConstraintLayout-rooted layout with an ErrorView, info and title text views, a logo
 * image and a login button wrapped by IdpButtonBinding. bind resolves these in order, throws with
 * the first missing ID, and reuses the root as the content field. The IDs info and title come from
 * the ru.rt.omni_ui R class, while the rest use the app's own R.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentAuthUserBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ErrorView errorView;
   /**
    * Alias of rootView, set from the cast root rather than from a child lookup.
    */
   public final ConstraintLayout content;
   public final AppCompatTextView info;
   /**
    * Nested binding built by IdpButtonBinding.bind from the login_button view.
    */
   public final IdpButtonBinding loginButton;
   public final ImageView logo;
   public final AppCompatTextView title;

   private FragmentAuthUserBinding(ConstraintLayout rootView, ErrorView errorView, ConstraintLayout content, AppCompatTextView info, IdpButtonBinding loginButton, ImageView logo, AppCompatTextView title) {
      this.rootView = rootView;
      this.errorView = errorView;
      this.content = content;
      this.info = info;
      this.loginButton = loginButton;
      this.logo = logo;
      this.title = title;
   }

   /**
    * id tracks the ID being searched. For example, if logo is absent, the throw reports R.id.logo
    * and title is never searched.
    */
   public static FragmentAuthUserBinding bind(View rootView) {
      int id = R.id.error_view;
      ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView != null) {
         // The root is cast right after error_view is found, so a non-ConstraintLayout root throws
         // ClassCastException before info is searched.
         ConstraintLayout content = (ConstraintLayout)rootView;
         // info is an omni_ui ID; taking it from a different R class would make this search for a
         // different integer.
         id = ru.rt.omni_ui.R.id.info;
         AppCompatTextView info = (AppCompatTextView)ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.info);
         if (info != null) {
            id = R.id.login_button;
            View loginButtonView = ViewBindings.findChildViewById(rootView, R.id.login_button);
            if (loginButtonView != null) {
               IdpButtonBinding loginButton = IdpButtonBinding.bind(loginButtonView);
               id = R.id.logo;
               ImageView logo = (ImageView)ViewBindings.findChildViewById(rootView, R.id.logo);
               if (logo != null) {
                  id = ru.rt.omni_ui.R.id.title;
                  AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.title);
                  if (title != null) {
                     // content fills both the root and content arguments.
                     return new FragmentAuthUserBinding(content, errorView, content, info, loginButton, logo, title);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
