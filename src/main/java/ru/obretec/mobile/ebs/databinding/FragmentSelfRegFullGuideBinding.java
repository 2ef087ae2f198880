/*
 * Holds typed references to the views of the full self-registration guide screen, so callers reach
 * them through fields instead of repeated id searches. The static bind method is the only way to
 * build an instance. It takes an already inflated root view and resolves 32 child views in a fixed
 * order. If all are found, it passes them to the private constructor. If any lookup returns null,
 * it stops and throws a NullPointerException naming the first missing id. getRoot hands back the
 * same root view that bind received, cast to ConstraintLayout.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.TextWithNumberView;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class FragmentSelfRegFullGuideBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it, so a caller holding only
   * the binding can still attach or inspect the whole layout.
   */
  private final ConstraintLayout rootLayout;

  /**
   * This is not the raw view but a nested binding built from the view with id appbar, so the
   * appbar's own children are reached through this object.
   */
  public final WidgetAppbarV2Binding appbar;

  public final ConstraintLayout content;

  public final AppCompatButton continueButton;

  public final LinearLayoutCompat nfcPlaceholder;

  /**
   * The five nfcText fields, the seven passportText fields, the four photoText fields and the six
   * text5x fields each map to their own numbered id. A view dropped from the layout makes bind
   * throw at its lookup rather than leave the field null.
   */
  public final TextWithNumberView nfcText1;

  public final TextWithNumberView nfcText2;

  public final TextWithNumberView nfcText3;

  public final TextWithNumberView nfcText4;

  public final TextWithNumberView nfcText5;

  public final TextView nfcTitle;

  public final AppCompatImageView passportFirstPage;

  public final AppCompatImageView passportSecondPage;

  public final TextWithNumberView passportText1;

  public final TextWithNumberView passportText2;

  public final TextWithNumberView passportText3;

  public final TextWithNumberView passportText4;

  public final TextWithNumberView passportText5;

  public final TextWithNumberView passportText6;

  public final TextWithNumberView passportText7;

  public final LinearLayoutCompat photoPlaceholder;

  public final TextWithNumberView photoText1;

  public final TextWithNumberView photoText2;

  public final TextWithNumberView photoText3;

  public final TextWithNumberView photoText4;

  public final AppCompatTextView photoTitle;

  public final AppCompatTextView showVideoButton;

  /**
   * text51 holds the view found under id text_5_1, and so on up to text56 and text_5_6.
   */
  public final ImageTextImageView text51;

  public final ImageTextImageView text52;

  public final ImageTextImageView text53;

  public final ImageTextImageView text54;

  public final ImageTextImageView text55;

  public final ImageTextImageView text56;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor therefore stores its 33 arguments without checks.
   */
  private FragmentSelfRegFullGuideBinding(ConstraintLayout rootLayout,
      WidgetAppbarV2Binding appbar, ConstraintLayout content, AppCompatButton continueButton,
      LinearLayoutCompat nfcPlaceholder, TextWithNumberView nfcText1, TextWithNumberView nfcText2,
      TextWithNumberView nfcText3, TextWithNumberView nfcText4, TextWithNumberView nfcText5,
      TextView nfcTitle, AppCompatImageView passportFirstPage,
      AppCompatImageView passportSecondPage, TextWithNumberView passportText1,
      TextWithNumberView passportText2, TextWithNumberView passportText3,
      TextWithNumberView passportText4, TextWithNumberView passportText5,
      TextWithNumberView passportText6, TextWithNumberView passportText7,
      LinearLayoutCompat photoPlaceholder, TextWithNumberView photoText1,
      TextWithNumberView photoText2, TextWithNumberView photoText3, TextWithNumberView photoText4,
      AppCompatTextView photoTitle, AppCompatTextView showVideoButton, ImageTextImageView text51,
      ImageTextImageView text52, ImageTextImageView text53, ImageTextImageView text54,
      ImageTextImageView text55, ImageTextImageView text56) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.content = content;
    this.continueButton = continueButton;
    this.nfcPlaceholder = nfcPlaceholder;
    this.nfcText1 = nfcText1;
    this.nfcText2 = nfcText2;
    this.nfcText3 = nfcText3;
    this.nfcText4 = nfcText4;
    this.nfcText5 = nfcText5;
    this.nfcTitle = nfcTitle;
    this.passportFirstPage = passportFirstPage;
    this.passportSecondPage = passportSecondPage;
    this.passportText1 = passportText1;
    this.passportText2 = passportText2;
    this.passportText3 = passportText3;
    this.passportText4 = passportText4;
    this.passportText5 = passportText5;
    this.passportText6 = passportText6;
    this.passportText7 = passportText7;
    this.photoPlaceholder = photoPlaceholder;
    this.photoText1 = photoText1;
    this.photoText2 = photoText2;
    this.photoText3 = photoText3;
    this.photoText4 = photoText4;
    this.photoTitle = photoTitle;
    this.showVideoButton = showVideoButton;
    this.text51 = text51;
    this.text52 = text52;
    this.text53 = text53;
    this.text54 = text54;
    this.text55 = text55;
    this.text56 = text56;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout as a covariant override, so callers need
   * no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects a view already inflated from this screen's layout. Each id is looked up below
   * rootView, so inflation has to happen before this call.
   */
  public static FragmentSelfRegFullGuideBinding bind(View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // All lookups share one labeled block. Any break skips the remaining lookups and the return,
    // and lands after the block with id still holding the id that just failed. For example, if
    // nfc_text_3 is absent, appbar through nfc_text_2 resolve, id is set to R.id.nfc_text_3, and
    // the null check breaks. The thrown message then names that resource, and the views after it
    // are never searched.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is wrapped in its own binding as soon as it is found, before any later
      // lookup runs.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // This id comes from the ru.rt.omni_ui library's R class, not the app's R. The search still
      // runs inside rootView, so the view in this layout has to carry that library id.
      id = ru.rt.omni_ui.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.nfc_placeholder;
      LinearLayoutCompat nfcPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nfcPlaceholder == null) {
        break missingId;
      }

      id = R.id.nfc_text_1;
      TextWithNumberView nfcText1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcText1 == null) {
        break missingId;
      }

      id = R.id.nfc_text_2;
      TextWithNumberView nfcText2 = ViewBindings.findChildViewById(rootView, id);
      if (nfcText2 == null) {
        break missingId;
      }

      id = R.id.nfc_text_3;
      TextWithNumberView nfcText3 = ViewBindings.findChildViewById(rootView, id);
      if (nfcText3 == null) {
        break missingId;
      }

      id = R.id.nfc_text_4;
      TextWithNumberView nfcText4 = ViewBindings.findChildViewById(rootView, id);
      if (nfcText4 == null) {
        break missingId;
      }

      id = R.id.nfc_text_5;
      TextWithNumberView nfcText5 = ViewBindings.findChildViewById(rootView, id);
      if (nfcText5 == null) {
        break missingId;
      }

      id = R.id.nfc_title;
      // The lookup is generic, so this assignment casts the found view to TextView. If the
      // inflated view were a class outside that type, this line would throw ClassCastException
      // instead of breaking out.
      TextView nfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcTitle == null) {
        break missingId;
      }

      id = R.id.passport_first_page;
      AppCompatImageView passportFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (passportFirstPage == null) {
        break missingId;
      }

      id = R.id.passport_second_page;
      AppCompatImageView passportSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (passportSecondPage == null) {
        break missingId;
      }

      id = R.id.passport_text_1;
      TextWithNumberView passportText1 = ViewBindings.findChildViewById(rootView, id);
      if (passportText1 == null) {
        break missingId;
      }

      id = R.id.passport_text_2;
      TextWithNumberView passportText2 = ViewBindings.findChildViewById(rootView, id);
      if (passportText2 == null) {
        break missingId;
      }

      id = R.id.passport_text_3;
      TextWithNumberView passportText3 = ViewBindings.findChildViewById(rootView, id);
      if (passportText3 == null) {
        break missingId;
      }

      id = R.id.passport_text_4;
      TextWithNumberView passportText4 = ViewBindings.findChildViewById(rootView, id);
      if (passportText4 == null) {
        break missingId;
      }

      id = R.id.passport_text_5;
      TextWithNumberView passportText5 = ViewBindings.findChildViewById(rootView, id);
      if (passportText5 == null) {
        break missingId;
      }

      id = R.id.passport_text_6;
      TextWithNumberView passportText6 = ViewBindings.findChildViewById(rootView, id);
      if (passportText6 == null) {
        break missingId;
      }

      id = R.id.passport_text_7;
      TextWithNumberView passportText7 = ViewBindings.findChildViewById(rootView, id);
      if (passportText7 == null) {
        break missingId;
      }

      id = R.id.photo_placeholder;
      LinearLayoutCompat photoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholder == null) {
        break missingId;
      }

      id = R.id.photo_text_1;
      TextWithNumberView photoText1 = ViewBindings.findChildViewById(rootView, id);
      if (photoText1 == null) {
        break missingId;
      }

      id = R.id.photo_text_2;
      TextWithNumberView photoText2 = ViewBindings.findChildViewById(rootView, id);
      if (photoText2 == null) {
        break missingId;
      }

      id = R.id.photo_text_3;
      TextWithNumberView photoText3 = ViewBindings.findChildViewById(rootView, id);
      if (photoText3 == null) {
        break missingId;
      }

      id = R.id.photo_text_4;
      TextWithNumberView photoText4 = ViewBindings.findChildViewById(rootView, id);
      if (photoText4 == null) {
        break missingId;
      }

      id = R.id.photo_title;
      AppCompatTextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.show_video_button;
      AppCompatTextView showVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (showVideoButton == null) {
        break missingId;
      }

      id = R.id.text_5_1;
      ImageTextImageView text51 = ViewBindings.findChildViewById(rootView, id);
      if (text51 == null) {
        break missingId;
      }

      id = R.id.text_5_2;
      ImageTextImageView text52 = ViewBindings.findChildViewById(rootView, id);
      if (text52 == null) {
        break missingId;
      }

      id = R.id.text_5_3;
      ImageTextImageView text53 = ViewBindings.findChildViewById(rootView, id);
      if (text53 == null) {
        break missingId;
      }

      id = R.id.text_5_4;
      ImageTextImageView text54 = ViewBindings.findChildViewById(rootView, id);
      if (text54 == null) {
        break missingId;
      }

      id = R.id.text_5_5;
      ImageTextImageView text55 = ViewBindings.findChildViewById(rootView, id);
      if (text55 == null) {
        break missingId;
      }

      id = R.id.text_5_6;
      ImageTextImageView text56 = ViewBindings.findChildViewById(rootView, id);
      if (text56 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout. Arguments must follow the constructor's
      // parameter order, because many neighbours share a type, such as the TextWithNumberView
      // groups, and a swap would still compile.
      return new FragmentSelfRegFullGuideBinding((ConstraintLayout) rootView, binding_appbar, content,
          continueButton, nfcPlaceholder, nfcText1, nfcText2, nfcText3, nfcText4, nfcText5,
          nfcTitle, passportFirstPage, passportSecondPage, passportText1, passportText2,
          passportText3, passportText4, passportText5, passportText6, passportText7,
          photoPlaceholder, photoText1, photoText2, photoText3, photoText4, photoTitle,
          showVideoButton, text51, text52, text53, text54, text55, text56);
    }
    // getResourceName turns the failed id into its full package:type/entry name. An id unknown to
    // these resources makes it throw Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, rather than as a later null dereference on
    // one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
