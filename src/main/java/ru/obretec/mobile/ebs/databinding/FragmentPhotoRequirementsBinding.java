/*
 * Binds a layout whose LinearLayout root holds an app bar and a RecyclerView: bind finds the app
 * bar, wraps it in a WidgetAppbarV2Binding, then finds the recycler and builds the holder,
 * throwing with the resource name of the first view it cannot find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentPhotoRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPhotoRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoRequirementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      // Only a found app bar enters this branch. A null one skips it and reaches the throw with id
      // still R.id.appbar, while a missing recycler breaks out with id set to R.id.recycler.
      if (appbar != null) {
        WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
          break missingId;
        }

        // The cast requires the root itself to be a LinearLayout.
        return new FragmentPhotoRequirementsBinding((LinearLayout) rootView, binding_appbar,
            recycler);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
