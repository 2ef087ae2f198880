/*
 * Wraps the view_map_group_marker_selected layout, whose root is a single TextView that serves as
 * both root and label. inflate creates the view, adds it to the parent if requested, and passes it
 * to bind. bind null-checks the view and casts it.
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

public final class ViewMapGroupMarkerSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ViewMapGroupMarkerSelectedBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapGroupMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since addView is called on the
    // parent otherwise.
    View root = inflater.inflate(R.layout.view_map_group_marker_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapGroupMarkerSelectedBinding bind(@NonNull View rootView) {
    // Gives a null root a "rootView" message before the cast, even if a caller passes null despite
    // the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root view itself, so there is no child to look up; a non-TextView root
    // fails with ClassCastException.
    TextView label = (TextView) rootView;

    return new ViewMapGroupMarkerSelectedBinding((TextView) rootView, label);
  }
}
