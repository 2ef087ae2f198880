/*
 * Binds the SwipeRefreshLayout-rooted main screen. Its children are an inner ConstraintLayout with
 * Barrier and Group helpers, an ErrorView, bio status, stories and notifications widgets,
 * notification text views, shimmer placeholders, and two included layouts wrapped in their own
 * bindings. bind resolves sixteen child ids in a fixed order, takes the refresh layout from the
 * root itself, and passes everything to the private constructor. Any missing id ends the search at
 * once and is reported by resource name in a NullPointerException.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.bio_status.MainBioStatusWidget;
import ru.obretec.mobile.ebs.ui.notifications.widget.NotificationsWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.mainStories.MainStoriesWidget;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; getRoot returns this field, but either one reaches the swipe
   * layout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views. bind finds them by id like any other
   * child, so the layout must give them these ids.
   */
  @NonNull
  public final Barrier bioBarrier;

  /**
   * A Group changes the visibility of all the views it references together; which views belong to
   * it is set in the layout, not here.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MainBioStatusWidget highestBioStatusWidget;

  @NonNull
  public final MainStoriesWidget mainStoriesWidget;

  @NonNull
  public final FragmentMainNoBioWidgetBinding noBioWidget;

  @NonNull
  public final AppCompatTextView notificationArchive;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final Barrier notificationToolbar;

  @NonNull
  public final ConstraintLayout notificationsContainer;

  @NonNull
  public final NotificationsWidget notificationsWidget;

  @NonNull
  public final LinearLayout shimmerStories;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Barrier storiesBarrier;

  /**
   * Not looked up by id: it is the root cast to SwipeRefreshLayout, so it and rootView point to
   * the same object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WidgetVerificationCodeInfoBinding verificationCodeBanner;

  private FragmentMainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Barrier bioBarrier,
      @NonNull Group contentGroup, @NonNull ConstraintLayout contentRoot,
      @NonNull ErrorView errorView, @NonNull MainBioStatusWidget highestBioStatusWidget,
      @NonNull MainStoriesWidget mainStoriesWidget,
      @NonNull FragmentMainNoBioWidgetBinding noBioWidget,
      @NonNull AppCompatTextView notificationArchive, @NonNull AppCompatTextView notificationTitle,
      @NonNull Barrier notificationToolbar, @NonNull ConstraintLayout notificationsContainer,
      @NonNull NotificationsWidget notificationsWidget, @NonNull LinearLayout shimmerStories,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Barrier storiesBarrier,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull WidgetVerificationCodeInfoBinding verificationCodeBanner) {
    this.rootView = rootView;
    this.bioBarrier = bioBarrier;
    this.contentGroup = contentGroup;
    this.contentRoot = contentRoot;
    this.errorView = errorView;
    this.highestBioStatusWidget = highestBioStatusWidget;
    this.mainStoriesWidget = mainStoriesWidget;
    this.noBioWidget = noBioWidget;
    this.notificationArchive = notificationArchive;
    this.notificationTitle = notificationTitle;
    this.notificationToolbar = notificationToolbar;
    this.notificationsContainer = notificationsContainer;
    this.notificationsWidget = notificationsWidget;
    this.shimmerStories = shimmerStories;
    this.shimmerViewContainer = shimmerViewContainer;
    this.storiesBarrier = storiesBarrier;
    this.refreshLayout = refreshLayout;
    this.verificationCodeBanner = verificationCodeBanner;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that its last value survives a break and names
    // the failing view.
    int id;
    missingId: {
      id = R.id.bio_barrier;
      Barrier bioBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bioBarrier == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.highest_bio_status_widget;
      // The custom widget types come from the generic lookup. A view with this id but a different
      // class fails with ClassCastException at the assignment, not with the missing-id error.
      MainBioStatusWidget highestBioStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (highestBioStatusWidget == null) {
        break missingId;
      }

      id = R.id.main_stories_widget;
      MainStoriesWidget mainStoriesWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainStoriesWidget == null) {
        break missingId;
      }

      id = R.id.no_bio_widget;
      View noBioWidget = ViewBindings.findChildViewById(rootView, id);
      if (noBioWidget == null) {
        break missingId;
      }
      // Wrapping no_bio_widget here means its own required children are checked inside
      // FragmentMainNoBioWidgetBinding.bind, which runs before the notification lookups below.
      FragmentMainNoBioWidgetBinding binding_noBioWidget = FragmentMainNoBioWidgetBinding.bind(noBioWidget);

      id = R.id.notification_archive;
      AppCompatTextView notificationArchive = ViewBindings.findChildViewById(rootView, id);
      if (notificationArchive == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_toolbar;
      Barrier notificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationToolbar == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      ConstraintLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notifications_widget;
      NotificationsWidget notificationsWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationsWidget == null) {
        break missingId;
      }

      id = R.id.shimmer_stories;
      LinearLayout shimmerStories = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStories == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.stories_barrier;
      Barrier storiesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (storiesBarrier == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the
      // refresh layout comes from casting rootView. If the root is not a SwipeRefreshLayout, this
      // throws ClassCastException before the banner is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.verification_code_banner;
      View verificationCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeBanner == null) {
        break missingId;
      }
      // The banner binding is created last, so when the banner and an earlier view are both
      // absent, the message names the earlier one. For example, missing stories_barrier and
      // verification_code_banner yields stories_barrier.
      WidgetVerificationCodeInfoBinding binding_verificationCodeBanner = WidgetVerificationCodeInfoBinding.bind(verificationCodeBanner);

      // The root reaches the constructor twice: once as rootView and once as refreshLayout,
      // matching the two fields that hold it.
      return new FragmentMainBinding((SwipeRefreshLayout) rootView, bioBarrier, contentGroup,
          contentRoot, errorView, highestBioStatusWidget, mainStoriesWidget, binding_noBioWidget,
          notificationArchive, notificationTitle, notificationToolbar, notificationsContainer,
          notificationsWidget, shimmerStories, shimmerViewContainer, storiesBarrier, refreshLayout,
          binding_verificationCodeBanner);
    }
    // Example: when notifications_widget is missing, id was set to R.id.notifications_widget just
    // before its null check, so the message names notifications_widget and none of the later
    // lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
