/*
 * Binds a developer network log screen whose ConstraintLayout root holds an app bar, a text view
 * used as a button and a RecyclerView. bind resolves these by ID, builds the nested app bar
 * binding, and stores everything in final fields. A missing view raises an exception naming its
 * ID, and getRoot returns the same root that container holds.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevNetworkLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID fragment_network_log_appbar rather than an ID named appbar.
   */
  @NonNull
  public final WidgetAppbarV2Binding appbar;

  /**
   * Declared as a TextView, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView createLogFileButton;

  @NonNull
  public final RecyclerView logRecycler;

  @NonNull
  public final ConstraintLayout container;

  private FragmentDevNetworkLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull TextView createLogFileButton,
      @NonNull RecyclerView logRecycler, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.createLogFileButton = createLogFileButton;
    this.logRecycler = logRecycler;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevNetworkLogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, with id still holding the ID that was just tried.
    missingId: {
      id = R.id.fragment_network_log_appbar;
      View fragmentNetworkLogAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNetworkLogAppbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_fragmentNetworkLogAppbar = WidgetAppbarV2Binding.bind(fragmentNetworkLogAppbar);

      id = R.id.fragment_network_log_create_log_file_button;
      TextView createLogFileButton = ViewBindings.findChildViewById(rootView, id);
      if (createLogFileButton == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_recycler;
      RecyclerView logRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logRecycler == null) {
        break missingId;
      }

      // The root doubles as the container. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, which happens only after all three lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentDevNetworkLogBinding((ConstraintLayout) rootView,
          binding_fragmentNetworkLogAppbar, createLogFileButton, logRecycler, container);
    }
    // For example, if the appbar and button resolve but the recycler is absent, id holds
    // R.id.fragment_network_log_recycler, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
