/*
 * Wraps a view inflated from item_service_list_base, a ConstraintLayout root, in typed fields.
 * These cover an arrow icon, a logo, name and organisation text views, an availability text with
 * its circle view, a Group and a Space. inflate creates the tree and passes its root to bind. bind
 * resolves eight ids in a fixed order and builds the instance only when all are present.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemServiceListBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group availabilityGroup;

  /**
   * Held as a plain View, so no type check is made on it beyond being a View.
   */
  @NonNull
  public final View availableCircle;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Declared as a platform TextView while the other two texts are AppCompatTextView, so the
   * element under this id only needs to be a TextView.
   */
  @NonNull
  public final TextView serviceAvailable;

  @NonNull
  public final AppCompatTextView serviceName;

  @NonNull
  public final AppCompatTextView serviceOrganisation;

  @NonNull
  public final Space space;

  private ItemServiceListBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull Group availabilityGroup,
      @NonNull View availableCircle, @NonNull AppCompatImageView logo,
      @NonNull TextView serviceAvailable, @NonNull AppCompatTextView serviceName,
      @NonNull AppCompatTextView serviceOrganisation, @NonNull Space space) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.availabilityGroup = availabilityGroup;
    this.availableCircle = availableCircle;
    this.logo = logo;
    this.serviceAvailable = serviceAvailable;
    this.serviceName = serviceName;
    this.serviceOrganisation = serviceOrganisation;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root. Adding to parent happens by hand and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids in this layout carry the item_service_list_ prefix, while the field names drop it.
      id = R.id.item_service_list_arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.item_service_list_availability_group;
      Group availabilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (availabilityGroup == null) {
        break missingId;
      }

      id = R.id.item_service_list_available_circle;
      View availableCircle = ViewBindings.findChildViewById(rootView, id);
      if (availableCircle == null) {
        break missingId;
      }

      id = R.id.item_service_list_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_service_list_service_available;
      TextView serviceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (serviceAvailable == null) {
        break missingId;
      }

      id = R.id.item_service_list_service_name;
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.item_service_list_service_organisation;
      AppCompatTextView serviceOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (serviceOrganisation == null) {
        break missingId;
      }

      id = R.id.item_service_list_space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemServiceListBaseBinding((ConstraintLayout) rootView, arrowIcon,
          availabilityGroup, availableCircle, logo, serviceAvailable, serviceName,
          serviceOrganisation, space);
    }
    // Example: with the first three views present but the logo absent, id is
    // R.id.item_service_list_logo and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
