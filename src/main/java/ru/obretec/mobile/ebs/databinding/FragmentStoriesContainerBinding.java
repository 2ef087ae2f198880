/*
 * Binds a stories container whose root is a CoordinatorLayout. It holds a close control, a
 * container, a progress bar, a reload button, a toolbar frame and a pager. The bind method looks
 * up six children by id and stores the root itself as coordinator. One id comes from a library R
 * class rather than the app's own. The first child that cannot be found aborts binding with a
 * NullPointerException carrying its resource name.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.CustomViewPager;

public final class FragmentStoriesContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeScreenButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView and getRoot, kept under a second name.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton reloadButton;

  /**
   * Typed only as View, so any view class under toolbar_frame is accepted and callers must cast to
   * reach anything more specific.
   */
  @NonNull
  public final View toolbarFrame;

  /**
   * Typed as CustomViewPager, so the child under view_pager must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private FragmentStoriesContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeScreenButton, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar progressBar,
      @NonNull FloatingActionButton reloadButton, @NonNull View toolbarFrame,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.closeScreenButton = closeScreenButton;
    this.container = container;
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.toolbarFrame = toolbarFrame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_screen_button;
      ImageView closeScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (closeScreenButton == null) {
        break missingId;
      }

      // This id is read from the library R class, so the layout's child must carry that library's
      // container id. The app's own id of a similar name would not match.
      id = ru.rt.omni_ui.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never fail with a missing id. The same
      // cast is repeated when the binding is built.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload_button;
      FloatingActionButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.toolbar_frame;
      View toolbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrame == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStoriesContainerBinding((CoordinatorLayout) rootView, closeScreenButton,
          container, coordinator, progressBar, reloadButton, toolbarFrame, viewPager);
    }
    // When a lookup fails, every reference found so far is discarded. For example, a missing
    // view_pager after five successes still ends in this exception naming view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
