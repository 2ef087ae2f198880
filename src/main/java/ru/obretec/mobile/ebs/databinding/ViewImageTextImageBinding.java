/*
 * Holds typed references to a LinearLayout root and to its left and right frames, left and right
 * images and title text, so callers reach them without repeated lookups. inflate builds the
 * hierarchy from the view_image_text_image layout, attaches it to the parent if asked, and passes
 * the root to bind. bind looks up each child by ID in a fixed order and builds the instance only
 * when all five are found. Otherwise it throws a NullPointerException that names the first ID it
 * could not find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewImageTextImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ViewImageTextImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout leftFrame,
      @NonNull ImageView leftImage, @NonNull FrameLayout rightFrame,
      @NonNull ImageView rightImage, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.leftFrame = leftFrame;
    this.leftImage = leftImage;
    this.rightFrame = rightFrame;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // and the returned view is the new root rather than the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.view_image_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageTextImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of a missing-ID error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The title ID comes from the ru.rt.omni_ui package, not the app package, so the layout must
      // use that ID for the lookup to succeed.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewImageTextImageBinding((LinearLayout) rootView, rootLayout, leftFrame,
          leftImage, rightFrame, rightImage, title);
    }
    // Reached only through a break, with id left at the lookup that failed; for example, if
    // left_frame is found but left_image is not, the message names left_image's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
