/*
 * Binds a developer settings layout for app files. Its LinearLayout root holds an app bar, an
 * archive button with its description, and a content ConstraintLayout. bind looks up the children
 * by ids prefixed with fragment_dev_app_files_settings, while the fields keep shorter names, and
 * it reports the first absent id in a NullPointerException.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevAppFilesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final AppCompatButton archiveButton;

  @NonNull
  public final TextView archiveDescription;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds the root view itself, so it is the same object as rootView and as the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentDevAppFilesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull AppCompatButton archiveButton,
      @NonNull TextView archiveDescription, @NonNull ConstraintLayout content,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.archiveButton = archiveButton;
    this.archiveDescription = archiveDescription;
    this.content = content;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevAppFilesSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids carry the fragment_dev_app_files_settings prefix and the field names drop
      // it, so renaming an id in the layout means editing the matching lookup here.
      id = R.id.fragment_dev_app_files_settings_appbar;
      View fragmentDevAppFilesSettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDevAppFilesSettingsAppbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_fragmentDevAppFilesSettingsAppbar = WidgetAppbarV2Binding.bind(fragmentDevAppFilesSettingsAppbar);

      id = R.id.fragment_dev_app_files_settings_archive_btn;
      AppCompatButton archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.fragment_dev_app_files_settings_archive_description;
      TextView archiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (archiveDescription == null) {
        break missingId;
      }

      id = R.id.fragment_dev_app_files_settings_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast directly, so this step cannot trigger the
      // missing-view error and leaves id unchanged.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The same root is cast again and passed twice, once as rootView and once as rootLayout.
      return new FragmentDevAppFilesSettingsBinding((LinearLayout) rootView,
          binding_fragmentDevAppFilesSettingsAppbar, archiveButton, archiveDescription, content,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
