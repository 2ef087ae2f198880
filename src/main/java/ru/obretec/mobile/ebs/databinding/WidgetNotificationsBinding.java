/*
 * Binds a notifications layout made of an error panel, a RecyclerView and shimmer loading
 * placeholders. inflate puts the layout's views directly into parent and binds parent. bind looks
 * up all eight children by ID in field order and throws on the first one missing. The binding only
 * stores references and leaves it to callers to decide which part is shown.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class WidgetNotificationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView errorDescription;

  @NonNull
  public final AppCompatImageView errorImage;

  /**
   * errorLayout is looked up separately from the error title, image, description and button, so
   * the binding does not depend on those views being nested inside it.
   */
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * The refresh control is an AppCompatTextView, so click handling is attached as on any View.
   */
  @NonNull
  public final AppCompatTextView errorRefreshButton;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout shimmerNotifications;

  /**
   * ShimmerFrameLayout draws a shimmer effect over its children. shimmerNotifications is a
   * separate lookup, and the binding assumes no nesting between the two.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private WidgetNotificationsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView errorDescription, @NonNull AppCompatImageView errorImage,
      @NonNull LinearLayout errorLayout, @NonNull AppCompatTextView errorRefreshButton,
      @NonNull AppCompatTextView errorTitle, @NonNull RecyclerView recycler,
      @NonNull LinearLayout shimmerNotifications,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorRefreshButton = errorRefreshButton;
    this.errorTitle = errorTitle;
    this.recycler = recycler;
    this.shimmerNotifications = shimmerNotifications;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent receives the inflated views and becomes the root, so a null parent is rejected before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag and with a non-null root, the inflater adds the views into parent,
    // which is then the view bind searches.
    inflater.inflate(R.layout.widget_notifications, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // If every error view exists but recycler is missing, id holds R.id.recycler at the break, so
    // the message names recycler. The two shimmer lookups are never reached.
    missingId: {
      id = R.id.error_description;
      AppCompatTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_refresh_button;
      AppCompatTextView errorRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_notifications;
      LinearLayout shimmerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNotifications == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The binding is built only after all eight lookups have returned non-null views.
      return new WidgetNotificationsBinding(rootView, errorDescription, errorImage, errorLayout,
          errorRefreshButton, errorTitle, recycler, shimmerNotifications, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
