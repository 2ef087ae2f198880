/*
 * Binds a ConstraintLayout-rooted layout to typed references. bind looks up a Lottie animation, an
 * app bar, a button and two text views under the given root, always in that order. The app bar
 * view is then wrapped through WidgetAppbarV2Binding.bind. Any missing view stops the chain and
 * throws with that view's resource name, so callers get either a complete binding or an exception,
 * never a partial one.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragVerificationCodeInfoBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final LottieAnimationView anim;
   /**
    * Nested binding made from the view with ID appbar, not the raw view itself.
    */
   public final WidgetAppbarV2Binding appbar;
   public final AppCompatButton activateButton;
   public final TextView infoText;
   public final TextView subtitle;

   private FragVerificationCodeInfoBinding(ConstraintLayout rootView, LottieAnimationView anim, WidgetAppbarV2Binding appbar, AppCompatButton activateButton, TextView infoText, TextView subtitle) {
      this.rootView = rootView;
      this.anim = anim;
      this.appbar = appbar;
      this.activateButton = activateButton;
      this.infoText = infoText;
      this.subtitle = subtitle;
   }

   /**
    * Each step stores the ID it is about to look up in id before searching. When a lookup returns
    * null, the nested ifs fall through and the throw reports exactly that ID. For example, a
    * layout lacking btn_activate fails with id still set to R.id.btn_activate, and info_text and
    * subtitle are never searched.
    */
   public static FragVerificationCodeInfoBinding bind(View rootView) {
      int id = R.id.anim;
      LottieAnimationView anim = (LottieAnimationView)ViewBindings.findChildViewById(rootView, R.id.anim);
      if (anim != null) {
         id = R.id.appbar;
         View appbarView = ViewBindings.findChildViewById(rootView, R.id.appbar);
         if (appbarView != null) {
            WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
            id = R.id.btn_activate;
            AppCompatButton activateButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, R.id.btn_activate);
            if (activateButton != null) {
               id = R.id.info_text;
               TextView infoText = (TextView)ViewBindings.findChildViewById(rootView, R.id.info_text);
               if (infoText != null) {
                  id = R.id.subtitle;
                  TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.subtitle);
                  if (subtitle != null) {
                     // The root is cast only after all five lookups succeed, so a root that is not
                     // a ConstraintLayout throws ClassCastException here rather than the
                     // NullPointerException below.
                     return new FragVerificationCodeInfoBinding((ConstraintLayout)rootView, anim, appbar, activateButton, infoText, subtitle);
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
