/*
 * Binds a ConstraintLayout screen made of an app bar, wrapped in its own binding, and a
 * RecyclerView. bind finds both children by id, throws with the missing id's name if either is
 * absent, and then wraps the root.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentIntegrityFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final RecyclerView rvFiles;

  private FragmentIntegrityFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull RecyclerView rvFiles) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvFiles = rvFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegrityFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar binding is created before rv_files is checked, so a missing view inside the
      // app bar is reported ahead of a missing list.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      return new FragmentIntegrityFilesBinding((ConstraintLayout) rootView, binding_appbar,
          rvFiles);
    }
    // After a break, id equals R.id.appbar or R.id.rv_files, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
