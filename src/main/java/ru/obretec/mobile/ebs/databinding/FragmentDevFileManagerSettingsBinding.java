/*
 * Binds a developer settings screen whose LinearLayout root holds an app bar, two switches and a
 * content layout. The static bind method looks up each child by ID beneath a given root, wraps the
 * app bar in its own nested binding, and passes every view to the private constructor. getRoot
 * then returns that same root. The first lookup that finds nothing ends the search, and the method
 * throws an exception that names the absent ID.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevFileManagerSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind. The container field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final Switch bioSampleFileCopyingSwitch;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Switch externalStorageFileSavingSwitch;

  private FragmentDevFileManagerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull Switch bioSampleFileCopyingSwitch,
      @NonNull LinearLayout container, @NonNull LinearLayout contentLayout,
      @NonNull Switch externalStorageFileSavingSwitch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bioSampleFileCopyingSwitch = bioSampleFileCopyingSwitch;
    this.container = container;
    this.contentLayout = contentLayout;
    this.externalStorageFileSavingSwitch = externalStorageFileSavingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevFileManagerSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below. At
    // that point id still holds the ID that was tried last.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.bio_sample_file_copying_is_enabled;
      Switch bioSampleFileCopyingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bioSampleFileCopyingSwitch == null) {
        break missingId;
      }

      // This ID comes from the ru.rt.omni_ui resource class, not from the app's own R.
      id = ru.rt.omni_ui.R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.external_storage_file_saving_is_enabled;
      Switch externalStorageFileSavingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (externalStorageFileSavingSwitch == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup is made for it. Because this cast
      // comes after every lookup, a missing ID is reported before a wrong root type, which would
      // fail here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentDevFileManagerSettingsBinding((LinearLayout) rootView, binding_appbar,
          bioSampleFileCopyingSwitch, container, contentLayout, externalStorageFileSavingSwitch);
    }
    // Reached only through a break. For example, if the app bar and the first switch resolve but
    // the content layout does not, id still holds ru.rt.omni_ui's R.id.content, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
