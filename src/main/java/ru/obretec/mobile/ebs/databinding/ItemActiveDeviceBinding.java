/*
 * Binds a list-item layout: a ConstraintLayout root with a guideline, a circle view, several text
 * views and a constraint Group. inflate builds the view from the app's item_active_device layout
 * and hands it to bind. bind resolves the seven children in order and throws a
 * NullPointerException naming the first absent id. The imported R belongs to ru.rt.omni_ui, so
 * bottom comes from that library, while the layout and every app-owned id are written with their
 * full package.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;

public final class ItemActiveDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final View circle;

  @NonNull
  public final AppCompatTextView currentDevice;

  @NonNull
  public final AppCompatTextView deviceName;

  /**
   * A constraint Group, whose visibility and elevation settings apply to the views it references;
   * bind only requires that it exists.
   */
  @NonNull
  public final Group groupCurrentDevice;

  @NonNull
  public final AppCompatTextView platformName;

  @NonNull
  public final AppCompatTextView unbindButton;

  private ItemActiveDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull View circle, @NonNull AppCompatTextView currentDevice,
      @NonNull AppCompatTextView deviceName, @NonNull Group groupCurrentDevice,
      @NonNull AppCompatTextView platformName, @NonNull AppCompatTextView unbindButton) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.circle = circle;
    this.currentDevice = currentDevice;
    this.deviceName = deviceName;
    this.groupCurrentDevice = groupCurrentDevice;
    this.platformName = platformName;
    this.unbindButton = unbindButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added by hand only when attachToParent is
    // true; in that case parent must not be null, since addView is called on it.
    View root = inflater.inflate(ru.obretec.mobile.ebs.gosuslugi.intgost.R.layout.item_active_device,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // Unqualified R here is ru.rt.omni_ui.R from the import, so this id must exist in that
      // library's resources.
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // From here on ids are fully qualified, because the short name R is taken by the import.
      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.current_device;
      AppCompatTextView currentDevice = ViewBindings.findChildViewById(rootView, id);
      if (currentDevice == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.group_current_device;
      Group groupCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrentDevice == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.platform_name;
      AppCompatTextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.unbind_button;
      AppCompatTextView unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemActiveDeviceBinding((ConstraintLayout) rootView, bottom, circle,
          currentDevice, deviceName, groupCurrentDevice, platformName, unbindButton);
    }
    // Example: a layout with bottom, circle and current_device but no device_name leaves id at
    // R.id.device_name, and the message ends with that id's package:id/device_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
