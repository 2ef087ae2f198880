/*
 * Binds the item_network_log layout, a ConstraintLayout holding text views named date, duration,
 * host, method, path, requestError, responseCode and responseSize, plus a Group. inflate creates
 * the tree and passes it to bind. bind looks up the nine children by ID in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Otherwise it hands all the
 * views to the private constructor, with rootLayout and rootView set to the same ConstraintLayout
 * object.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemNetworkLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView host;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView requestError;

  @NonNull
  public final TextView responseCode;

  /**
   * responseGroup is a ConstraintLayout Group, which applies its visibility and elevation to the
   * views it references, so one call shows or hides them together.
   */
  @NonNull
  public final Group responseGroup;

  @NonNull
  public final TextView responseSize;

  /**
   * Not a separate child: bind fills it with the same object as rootView, so it is the root
   * exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemNetworkLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull TextView host, @NonNull TextView method,
      @NonNull TextView path, @NonNull TextView requestError, @NonNull TextView responseCode,
      @NonNull Group responseGroup, @NonNull TextView responseSize,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.host = host;
    this.method = method;
    this.path = path;
    this.requestError = requestError;
    this.responseCode = responseCode;
    this.responseGroup = responseGroup;
    this.responseSize = responseSize;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params, and attaching is done below. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_network_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkLogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.item_network_log_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_network_log_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_network_log_host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.item_network_log_method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.item_network_log_path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.item_network_log_request_error;
      TextView requestError = ViewBindings.findChildViewById(rootView, id);
      if (requestError == null) {
        break missingId;
      }

      id = R.id.item_network_log_response_code;
      TextView responseCode = ViewBindings.findChildViewById(rootView, id);
      if (responseCode == null) {
        break missingId;
      }

      id = R.id.item_network_log_response_group;
      // findChildViewById is generic, so the Group type is checked only by the cast on assignment.
      // A view of another type under this ID throws ClassCastException instead of returning null.
      Group responseGroup = ViewBindings.findChildViewById(rootView, id);
      if (responseGroup == null) {
        break missingId;
      }

      id = R.id.item_network_log_response_size;
      TextView responseSize = ViewBindings.findChildViewById(rootView, id);
      if (responseSize == null) {
        break missingId;
      }

      // The root doubles as rootLayout; both casts throw ClassCastException if the inflated root
      // is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemNetworkLogBinding((ConstraintLayout) rootView, date, duration, host, method,
          path, requestError, responseCode, responseGroup, responseSize, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
