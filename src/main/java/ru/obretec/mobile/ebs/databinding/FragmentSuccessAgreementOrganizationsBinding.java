/*
 * Binds a success screen under a ScrollView root. It holds two image-and-text rows, an image, a
 * title, a primary button and a secondary action shown as a text view. The bind method looks up
 * six children by id in a fixed order and throws NullPointerException with the resource name of
 * the first one missing. Unlike the ConstraintLayout bindings, it keeps no alias of the root, so
 * getRoot is the only way to reach the ScrollView.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class FragmentSuccessAgreementOrganizationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both text rows share the ImageTextImageView type but have separate ids, description_text_1 and
   * description_text_2, so each must exist on its own for bind to succeed.
   */
  @NonNull
  public final ImageTextImageView descriptionText1;

  @NonNull
  public final ImageTextImageView descriptionText2;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Typed as AppCompatTextView, not a button, so the view under secondary_button must be a text
   * view or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView secondaryButton;

  @NonNull
  public final AppCompatTextView title;

  private FragmentSuccessAgreementOrganizationsBinding(@NonNull ScrollView rootView,
      @NonNull ImageTextImageView descriptionText1, @NonNull ImageTextImageView descriptionText2,
      @NonNull AppCompatImageView image, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatTextView secondaryButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.descriptionText1 = descriptionText1;
    this.descriptionText2 = descriptionText2;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessAgreementOrganizationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_1;
      ImageTextImageView descriptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText1 == null) {
        break missingId;
      }

      id = R.id.description_text_2;
      ImageTextImageView descriptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText2 == null) {
        break missingId;
      }

      // The image and title ids come from the library R class, while the two description rows and
      // both buttons use the app's R.
      id = ru.rt.omni_ui.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all six lookups succeed. A root of another type
      // throws ClassCastException here.
      return new FragmentSuccessAgreementOrganizationsBinding((ScrollView) rootView,
          descriptionText1, descriptionText2, image, primaryButton, secondaryButton, title);
    }
    // id holds the last id tried. For example, a layout missing only title is reported as the
    // library's title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
