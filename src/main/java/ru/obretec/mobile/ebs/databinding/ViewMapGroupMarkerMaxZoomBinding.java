/*
 * Wraps the view_map_group_marker_max_zoom layout, whose root is a single TextView. The root and
 * label fields hold the same view, so no child lookup is needed. inflate creates the view,
 * attaches it to the parent if asked, and passes it to bind, which only null-checks and casts it.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewMapGroupMarkerMaxZoomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ViewMapGroupMarkerMaxZoomBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapGroupMarkerMaxZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is nullable, but attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_map_group_marker_max_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapGroupMarkerMaxZoomBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a clear "rootView" message even if the annotation
    // is ignored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the label is the root itself; a root that is not a TextView fails
    // here with ClassCastException.
    TextView label = (TextView) rootView;

    return new ViewMapGroupMarkerMaxZoomBinding((TextView) rootView, label);
  }
}
