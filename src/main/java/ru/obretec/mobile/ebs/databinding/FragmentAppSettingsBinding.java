/*
 * Binds a LinearLayout-rooted layout made of an app bar, two guidelines, an extra FrameLayout and
 * five sections. Each section has a LinearLayout container and an ImageTextImageView title, and
 * four of them also have an AppCompatTextView message. bind walks eighteen ID lookups in a fixed
 * nesting, recording each ID first so that a failure names the missing view. It also casts the
 * root itself to LinearLayout to serve as contentLayout. The finished object therefore holds
 * nineteen non-null public references, and rootView and contentLayout are the same view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class FragmentAppSettingsBinding implements ViewBinding {
   /**
    * The root view; bind stores the same LinearLayout object here and in contentLayout.
    */
   private final LinearLayout rootView;
   public final FrameLayout additionalSecurityContainer;
   /**
    * Nested binding produced by WidgetAppbarV2Binding.bind from the appbar view.
    */
   public final WidgetAppbarV2Binding appbar;
   /**
    * Devices section has only a container and a title, unlike the four sections below, which also
    * carry a message view.
    */
   public final LinearLayout devicesContainer;
   public final ImageTextImageView devicesTitle;
   /**
    * Not a child lookup: this is rootView itself, cast to LinearLayout, so anything done to
    * contentLayout is done to the root.
    */
   public final LinearLayout contentLayout;
   /**
    * Integrity section: container, message text and title, each looked up separately and each
    * required.
    */
   public final LinearLayout integrityContainer;
   public final AppCompatTextView integrityMessage;
   public final ImageTextImageView integrityTitle;
   /**
    * Both guidelines are required by bind, so removing either one from the layout makes binding
    * throw.
    */
   public final Guideline leftGuideline;
   /**
    * Permission section follows the same container, message and title pattern as the integrity
    * section.
    */
   public final LinearLayout permissionContainer;
   public final AppCompatTextView permissionMessage;
   public final ImageTextImageView permissionTitle;
   public final Guideline rightGuideline;
   /**
    * The rngBio and rngCertificates sections use the same three-view pattern and are the last six
    * lookups in bind.
    */
   public final LinearLayout rngBioContainer;
   public final AppCompatTextView rngBioMessage;
   public final ImageTextImageView rngBioTitle;
   public final LinearLayout rngCertificatesContainer;
   public final AppCompatTextView rngCertificatesMessage;
   public final ImageTextImageView rngCertificatesTitle;

   /**
    * Private, so instances come only from bind, which passes contentLayout twice: as the root and
    * as the contentLayout field.
    */
   private FragmentAppSettingsBinding(LinearLayout rootView, FrameLayout additionalSecurityContainer, WidgetAppbarV2Binding appbar, LinearLayout devicesContainer, ImageTextImageView devicesTitle, LinearLayout contentLayout, LinearLayout integrityContainer, AppCompatTextView integrityMessage, ImageTextImageView integrityTitle, Guideline leftGuideline, LinearLayout permissionContainer, AppCompatTextView permissionMessage, ImageTextImageView permissionTitle, Guideline rightGuideline, LinearLayout rngBioContainer, AppCompatTextView rngBioMessage, ImageTextImageView rngBioTitle, LinearLayout rngCertificatesContainer, AppCompatTextView rngCertificatesMessage, ImageTextImageView rngCertificatesTitle) {
      this.rootView = rootView;
      this.additionalSecurityContainer = additionalSecurityContainer;
      this.appbar = appbar;
      this.devicesContainer = devicesContainer;
      this.devicesTitle = devicesTitle;
      this.contentLayout = contentLayout;
      this.integrityContainer = integrityContainer;
      this.integrityMessage = integrityMessage;
      this.integrityTitle = integrityTitle;
      this.leftGuideline = leftGuideline;
      this.permissionContainer = permissionContainer;
      this.permissionMessage = permissionMessage;
      this.permissionTitle = permissionTitle;
      this.rightGuideline = rightGuideline;
      this.rngBioContainer = rngBioContainer;
      this.rngBioMessage = rngBioMessage;
      this.rngBioTitle = rngBioTitle;
      this.rngCertificatesContainer = rngCertificatesContainer;
      this.rngCertificatesMessage = rngCertificatesMessage;
      this.rngCertificatesTitle = rngCertificatesTitle;
   }

   /**
    * Eighteen lookups are nested eighteen ifs deep, and id is reassigned before each so the single
    * throw at the end can name whichever ID came back null. For example, if integrity_message is
    * absent, id holds R.id.integrity_message when the chain falls through, and integrity_title and
    * every later lookup never run.
    */
   public static FragmentAppSettingsBinding bind(View rootView) {
      int id = R.id.additional_security_container;
      FrameLayout additionalSecurityContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.additional_security_container);
      if (additionalSecurityContainer != null) {
         id = R.id.appbar;
         // The app bar is fetched as a plain View and converted by WidgetAppbarV2Binding.bind,
         // which runs before devices_container is searched.
         View appbarView = ViewBindings.findChildViewById(rootView, R.id.appbar);
         if (appbarView != null) {
            WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
            id = R.id.devices_container;
            LinearLayout devicesContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.devices_container);
            if (devicesContainer != null) {
               id = R.id.devices_title;
               ImageTextImageView devicesTitle = (ImageTextImageView)ViewBindings.findChildViewById(rootView, R.id.devices_title);
               if (devicesTitle != null) {
                  // The root cast sits mid-chain, after devices_title is found and before
                  // integrity_container. A root that is not a LinearLayout therefore throws
                  // ClassCastException at this point rather than after all lookups. It leaves id
                  // unchanged because the root needs no lookup.
                  LinearLayout contentLayout = (LinearLayout)rootView;
                  id = R.id.integrity_container;
                  LinearLayout integrityContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.integrity_container);
                  if (integrityContainer != null) {
                     id = R.id.integrity_message;
                     AppCompatTextView integrityMessage = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.integrity_message);
                     if (integrityMessage != null) {
                        id = R.id.integrity_title;
                        ImageTextImageView integrityTitle = (ImageTextImageView)ViewBindings.findChildViewById(rootView, R.id.integrity_title);
                        if (integrityTitle != null) {
                           id = R.id.left_guideline;
                           // Guidelines are looked up like any other child; both left_guideline
                           // and right_guideline must exist.
                           Guideline leftGuideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.left_guideline);
                           if (leftGuideline != null) {
                              id = R.id.permission_container;
                              LinearLayout permissionContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.permission_container);
                              if (permissionContainer != null) {
                                 id = R.id.permission_message;
                                 AppCompatTextView permissionMessage = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.permission_message);
                                 if (permissionMessage != null) {
                                    id = R.id.permission_title;
                                    ImageTextImageView permissionTitle = (ImageTextImageView)ViewBindings.findChildViewById(rootView, R.id.permission_title);
                                    if (permissionTitle != null) {
                                       id = R.id.right_guideline;
                                       Guideline rightGuideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.right_guideline);
                                       if (rightGuideline != null) {
                                          id = R.id.rng_bio_container;
                                          // From here the two remaining sections are resolved in
                                          // the order container, message, title.
                                          LinearLayout rngBioContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.rng_bio_container);
                                          if (rngBioContainer != null) {
                                             id = R.id.rng_bio_message;
                                             AppCompatTextView rngBioMessage = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.rng_bio_message);
                                             if (rngBioMessage != null) {
                                                id = R.id.rng_bio_title;
                                                ImageTextImageView rngBioTitle = (ImageTextImageView)ViewBindings.findChildViewById(rootView, R.id.rng_bio_title);
                                                if (rngBioTitle != null) {
                                                   id = R.id.rng_certificates_container;
                                                   LinearLayout rngCertificatesContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.rng_certificates_container);
                                                   if (rngCertificatesContainer != null) {
                                                      id = R.id.rng_certificates_message;
                                                      AppCompatTextView rngCertificatesMessage = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.rng_certificates_message);
                                                      if (rngCertificatesMessage != null) {
                                                         id = R.id.rng_certificates_title;
                                                         ImageTextImageView rngCertificatesTitle = (ImageTextImageView)ViewBindings.findChildViewById(rootView, R.id.rng_certificates_title);
                                                         if (rngCertificatesTitle != null) {
                                                            // contentLayout fills both the root argument and the
                                                            // contentLayout argument. Argument order must match
                                                            // the constructor exactly, because many neighbouring
                                                            // parameters share a type and a swap would still
                                                            // compile.
                                                            return new FragmentAppSettingsBinding(contentLayout, additionalSecurityContainer, appbar, devicesContainer, devicesTitle, contentLayout, integrityContainer, integrityMessage, integrityTitle, leftGuideline, permissionContainer, permissionMessage, permissionTitle, rightGuideline, rngBioContainer, rngBioMessage, rngBioTitle, rngCertificatesContainer, rngCertificatesMessage, rngCertificatesTitle);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the last recorded ID into its package:type/entry form for the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
