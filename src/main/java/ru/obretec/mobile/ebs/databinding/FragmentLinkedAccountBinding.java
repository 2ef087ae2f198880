/*
 * Binds a LinearLayout screen that pairs title and field text views for fio, email and phone. It
 * also holds an image and a title under the idp ids, and a ViewStub under auth_button. bind
 * resolves the nine ids in field order and builds the binding only when every one is present;
 * otherwise it reports the first absent id by name.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentLinkedAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub itself, not to what it inflates. After inflation the stub leaves the
   * hierarchy, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub authButton;

  @NonNull
  public final AppCompatTextView fieldEmail;

  @NonNull
  public final AppCompatTextView fieldFio;

  @NonNull
  public final AppCompatTextView fieldPhone;

  @NonNull
  public final ImageView imageIdp;

  @NonNull
  public final AppCompatTextView titleEmail;

  @NonNull
  public final AppCompatTextView titleFio;

  @NonNull
  public final AppCompatTextView titleIdp;

  @NonNull
  public final AppCompatTextView titlePhone;

  private FragmentLinkedAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub authButton, @NonNull AppCompatTextView fieldEmail,
      @NonNull AppCompatTextView fieldFio, @NonNull AppCompatTextView fieldPhone,
      @NonNull ImageView imageIdp, @NonNull AppCompatTextView titleEmail,
      @NonNull AppCompatTextView titleFio, @NonNull AppCompatTextView titleIdp,
      @NonNull AppCompatTextView titlePhone) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.fieldEmail = fieldEmail;
    this.fieldFio = fieldFio;
    this.fieldPhone = fieldPhone;
    this.imageIdp = imageIdp;
    this.titleEmail = titleEmail;
    this.titleFio = titleFio;
    this.titleIdp = titleIdp;
    this.titlePhone = titlePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkedAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_button;
      // bind must run while the stub is still in the hierarchy. Once inflated, the stub is removed
      // from its parent, so this lookup then succeeds only if the inflated view carries the same
      // id.
      ViewStub authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.field_email;
      AppCompatTextView fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.field_fio;
      AppCompatTextView fieldFio = ViewBindings.findChildViewById(rootView, id);
      if (fieldFio == null) {
        break missingId;
      }

      id = R.id.field_phone;
      AppCompatTextView fieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (fieldPhone == null) {
        break missingId;
      }

      // The reported id is the earliest one in this sequence. For example, if both field_phone and
      // title_email are absent, the message names field_phone.
      id = R.id.image_idp;
      ImageView imageIdp = ViewBindings.findChildViewById(rootView, id);
      if (imageIdp == null) {
        break missingId;
      }

      id = R.id.title_email;
      AppCompatTextView titleEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleEmail == null) {
        break missingId;
      }

      id = R.id.title_fio;
      AppCompatTextView titleFio = ViewBindings.findChildViewById(rootView, id);
      if (titleFio == null) {
        break missingId;
      }

      id = R.id.title_idp;
      AppCompatTextView titleIdp = ViewBindings.findChildViewById(rootView, id);
      if (titleIdp == null) {
        break missingId;
      }

      id = R.id.title_phone;
      AppCompatTextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      // None of these children are nested bindings, so every field is a direct view reference
      // passed straight through.
      return new FragmentLinkedAccountBinding((LinearLayout) rootView, authButton, fieldEmail, fieldFio, fieldPhone, imageIdp, titleEmail, titleFio, titleIdp, titlePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
