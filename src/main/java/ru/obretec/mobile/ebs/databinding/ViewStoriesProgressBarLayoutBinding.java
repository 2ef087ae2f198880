/*
 * Gives typed access to a loading animation and a reload button that live directly inside a
 * caller's container. inflate adds the layout's views straight into parent, then passes parent to
 * bind. bind finds both children by ID and wraps them, with parent as the root. If either child is
 * absent, bind throws a NullPointerException naming the resource.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewStoriesProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView storiesProgressBar;

  @NonNull
  public final FloatingActionButton storiesReloadButton;

  private ViewStoriesProgressBarLayoutBinding(@NonNull View rootView,
      @NonNull LottieAnimationView storiesProgressBar,
      @NonNull FloatingActionButton storiesReloadButton) {
    this.rootView = rootView;
    this.storiesProgressBar = storiesProgressBar;
    this.storiesReloadButton = storiesReloadButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoriesProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be optional here: the layout's views are attached into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root and no attach flag, the inflater
    // adds the views to parent, which is what bind then searches.
    inflater.inflate(R.layout.view_stories_progress_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoriesProgressBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the failing ID.
    // Lookups run in field order, so if both views are absent the progress bar's ID is the one
    // reported.
    missingId: {
      id = R.id.stories_progress_bar;
      LottieAnimationView storiesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressBar == null) {
        break missingId;
      }

      id = R.id.stories_reload_button;
      FloatingActionButton storiesReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (storiesReloadButton == null) {
        break missingId;
      }

      return new ViewStoriesProgressBarLayoutBinding(rootView, storiesProgressBar,
          storiesReloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
