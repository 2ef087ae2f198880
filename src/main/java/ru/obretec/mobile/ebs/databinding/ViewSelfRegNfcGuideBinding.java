/*
 * Binds a layout inflated directly into a caller-supplied parent and collects typed references to
 * its 18 children. These are four images, one text, two buttons, five TextWithNumberView items and
 * six ImageTextImageView items. inflate adds the layout's views to the parent and then binds the
 * parent, so getRoot returns the parent. bind checks each ID in declaration order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the first missing ID.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.TextWithNumberView;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class ViewSelfRegNfcGuideBinding implements ViewBinding {
  /**
   * Plain View because the root is the parent given to inflate, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView chipPlaceImage;

  /**
   * This and nfcReading56Image are found under nfc_reading_5_4 and nfc_reading_5_6, so renaming
   * either ID needs a matching change in bind.
   */
  @NonNull
  public final AppCompatImageView nfcReading54Image;

  @NonNull
  public final AppCompatImageView nfcReading56Image;

  @NonNull
  public final AppCompatImageView phoneImage;

  @NonNull
  public final AppCompatTextView placeChipText;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * text1 to text5 are TextWithNumberView instances, a different type from the ImageTextImageView
   * fields text51 to text56.
   */
  @NonNull
  public final TextWithNumberView text1;

  @NonNull
  public final TextWithNumberView text2;

  @NonNull
  public final TextWithNumberView text3;

  @NonNull
  public final TextWithNumberView text4;

  @NonNull
  public final TextWithNumberView text5;

  /**
   * Despite the text prefix, text51 to text56 are ImageTextImageView instances looked up under the
   * IDs text_5_1 to text_5_6.
   */
  @NonNull
  public final ImageTextImageView text51;

  @NonNull
  public final ImageTextImageView text52;

  @NonNull
  public final ImageTextImageView text53;

  @NonNull
  public final ImageTextImageView text54;

  @NonNull
  public final ImageTextImageView text55;

  @NonNull
  public final ImageTextImageView text56;

  @NonNull
  public final AppCompatButton tryAgainButton;

  private ViewSelfRegNfcGuideBinding(@NonNull View rootView,
      @NonNull AppCompatImageView chipPlaceImage, @NonNull AppCompatImageView nfcReading54Image,
      @NonNull AppCompatImageView nfcReading56Image, @NonNull AppCompatImageView phoneImage,
      @NonNull AppCompatTextView placeChipText, @NonNull AppCompatButton skipButton,
      @NonNull TextWithNumberView text1, @NonNull TextWithNumberView text2,
      @NonNull TextWithNumberView text3, @NonNull TextWithNumberView text4,
      @NonNull TextWithNumberView text5, @NonNull ImageTextImageView text51,
      @NonNull ImageTextImageView text52, @NonNull ImageTextImageView text53,
      @NonNull ImageTextImageView text54, @NonNull ImageTextImageView text55,
      @NonNull ImageTextImageView text56, @NonNull AppCompatButton tryAgainButton) {
    this.rootView = rootView;
    this.chipPlaceImage = chipPlaceImage;
    this.nfcReading54Image = nfcReading54Image;
    this.nfcReading56Image = nfcReading56Image;
    this.phoneImage = phoneImage;
    this.placeChipText = placeChipText;
    this.skipButton = skipButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text51 = text51;
    this.text52 = text52;
    this.text53 = text53;
    this.text54 = text54;
    this.text55 = text55;
    this.text56 = text56;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfRegNfcGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added to it; null fails here with a
    // named message before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views to the parent.
    inflater.inflate(R.layout.view_self_reg_nfc_guide, parent);
    // The parent is bound as the root, so all 18 lookups search the parent's hierarchy.
    return bind(parent);
  }

  @NonNull
  public static ViewSelfRegNfcGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Lookups follow field declaration order, so if skip_button and text_3 are both missing, the
      // error names skip_button.
      id = R.id.chip_place_image;
      AppCompatImageView chipPlaceImage = ViewBindings.findChildViewById(rootView, id);
      if (chipPlaceImage == null) {
        break missingId;
      }

      id = R.id.nfc_reading_5_4;
      AppCompatImageView nfcReading54Image = ViewBindings.findChildViewById(rootView, id);
      if (nfcReading54Image == null) {
        break missingId;
      }

      id = R.id.nfc_reading_5_6;
      AppCompatImageView nfcReading56Image = ViewBindings.findChildViewById(rootView, id);
      if (nfcReading56Image == null) {
        break missingId;
      }

      id = R.id.phone_image;
      AppCompatImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.place_chip_text;
      AppCompatTextView placeChipText = ViewBindings.findChildViewById(rootView, id);
      if (placeChipText == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The generic lookup result is cast to the variable's type on assignment, so a view with
      // this ID but a different class throws ClassCastException instead of the missing-ID error.
      id = R.id.text_1;
      TextWithNumberView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextWithNumberView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextWithNumberView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextWithNumberView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextWithNumberView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The same ID-to-type rule applies here: each text_5_x view must be an ImageTextImageView.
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

      // Last check; only when this succeeds has every required child been found.
      id = R.id.try_again_button;
      AppCompatButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, since several adjacent
      // parameters share a type and a swap would still compile.
      return new ViewSelfRegNfcGuideBinding(rootView, chipPlaceImage, nfcReading54Image,
          nfcReading56Image, phoneImage, placeChipText, skipButton, text1, text2, text3, text4,
          text5, text51, text52, text53, text54, text55, text56, tryAgainButton);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
