/*
 * Binds the bottom sheet layout to typed fields. inflate creates the layout, can add it to a
 * parent, and passes the root to bind, which finds each of the seven child views by id. Every
 * child is required, so a binding exists only when all are found; otherwise bind throws with the
 * resource name of the view that was not found.
 */
package ru.obretec.ebs.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.R;

/**
 * Binding for fragment_base_bottom_sheet: a LinearLayout root with the status icon and texts, the
 * attribute row, the stub for the primary button and the secondary button.
 */
public final class FragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attributes;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView title;

  private FragmentBaseBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attributes, @NonNull TextView description,
      @NonNull TextView secondaryButton, @NonNull ImageView statusIcon,
      @NonNull TextView statusText, @NonNull ViewStub stub, @NonNull TextView title) {
    this.rootView = rootView;
    this.attributes = attributes;
    this.description = description;
    this.secondaryButton = secondaryButton;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.stub = stub;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached;
    // the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params for the
    // parent's type without attaching it. Attaching is left to the step below, so it happens at
    // most once.
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet, parent, false);
    // When attachToParent is true the parent must not be null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first view not found ends the block with id still set
    // to that view's id.
    missingId: {
      id = R.id.attributes;
      LinearLayout attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // bind expects the root of this layout; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new FragmentBaseBottomSheetBinding((LinearLayout) rootView, attributes, description,
          secondaryButton, statusIcon, statusText, stub, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
