/*
 * Binds a ConstraintLayout that holds a stories RecyclerView. inflate creates the view detached,
 * adds it to parent only when asked, then binds the new root. bind finds the RecyclerView by ID,
 * then casts the root and exposes it both through getRoot and through container.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class WidgetMainStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView stories;

  /**
   * The parameters put stories before container, unlike the fields. Assignment is by name, so the
   * order only matters to callers of this private constructor.
   */
  private WidgetMainStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stories, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.stories = stories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout parameters without
    // attaching it. addView then attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_main_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stories;
      RecyclerView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      // container is the root itself, not a child found by ID, so it can never be the missing
      // view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new WidgetMainStoriesBinding((ConstraintLayout) rootView, stories, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
