/*
 * Binds the item_photo_requirement layout, a ConstraintLayout with a title and a description. It
 * also holds a matched image, icon and title view for each of two sides, named right and wrong.
 * inflate builds the tree and hands it to bind, which resolves the eight children in field order
 * and throws a NullPointerException naming the first missing ID.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemPhotoRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * rightIcon's ID comes from ru.rt.omni_ui.R, while its counterpart wrongIcon uses the app's R.
   */
  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatTextView rightTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView wrongIcon;

  @NonNull
  public final AppCompatImageView wrongImage;

  @NonNull
  public final AppCompatTextView wrongTitle;

  private ItemPhotoRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatImageView rightImage, @NonNull AppCompatTextView rightTitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView wrongIcon,
      @NonNull AppCompatImageView wrongImage, @NonNull AppCompatTextView wrongTitle) {
    this.rootView = rootView;
    this.description = description;
    this.rightIcon = rightIcon;
    this.rightImage = rightImage;
    this.rightTitle = rightTitle;
    this.title = title;
    this.wrongIcon = wrongIcon;
    this.wrongImage = wrongImage;
    this.wrongTitle = wrongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root, and attaching happens afterwards. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_photo_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRequirementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // right_icon and title are resolved through the fully qualified ru.rt.omni_ui.R. The other
      // six lookups use the imported app R, and each ID constant comes from whichever class is
      // named.
      id = ru.rt.omni_ui.R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_title;
      AppCompatTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // Uses the same library R as right_icon. A view found under this ID must be an
      // AppCompatTextView or the assignment cast throws ClassCastException.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrong_icon;
      AppCompatImageView wrongIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrongIcon == null) {
        break missingId;
      }

      id = R.id.wrong_image;
      AppCompatImageView wrongImage = ViewBindings.findChildViewById(rootView, id);
      if (wrongImage == null) {
        break missingId;
      }

      id = R.id.wrong_title;
      AppCompatTextView wrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrongTitle == null) {
        break missingId;
      }

      // The constructor arguments follow field order. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemPhotoRequirementBinding((ConstraintLayout) rootView, description, rightIcon,
          rightImage, rightTitle, title, wrongIcon, wrongImage, wrongTitle);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
