/*
 * Binds a developer screen that shows a single text view beneath an app bar in a LinearLayout
 * root. bind finds the app bar, the content layout and the text view by ID, wraps the app bar in
 * its nested binding, and throws an exception naming any ID that is absent.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevMetadataInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView metadataInfo;

  private FragmentDevMetadataInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout container, @NonNull TextView metadataInfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.container = container;
    this.metadataInfo = metadataInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMetadataInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // The content layout's ID is taken from the ru.rt.omni_ui resource class, not the app's R.
      id = ru.rt.omni_ui.R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The container is the root itself. This cast runs before the metadata_info lookup, so a
      // root of the wrong type fails with a ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.metadata_info;
      TextView metadataInfo = ViewBindings.findChildViewById(rootView, id);
      if (metadataInfo == null) {
        break missingId;
      }

      return new FragmentDevMetadataInfoBinding((LinearLayout) rootView, binding_appbar,
          contentLayout, container, metadataInfo);
    }
    // If only metadata_info is missing, id was last set to R.id.metadata_info, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
