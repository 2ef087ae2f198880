/*
 * Gives typed access to the views of a bank-services screen whose root is a ConstraintLayout.
 * Instances come only from the static bind, which finds each required child by resource id and
 * passes them to the private constructor. The final fields then point into that one view tree for
 * the life of the binding. A missing child makes bind throw a NullPointerException naming its id,
 * so no partial binding is returned.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentBankServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentBankServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull FrameLayout container,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankServicesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this labeled block leaves it holding
    // the id that failed. Lookups run in alphabetical order of id name, so when several views are
    // absent only the first in that order is reported.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar is not kept as a plain View; its own binding class wraps it, and that object
      // fills the appbar field.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = ru.rt.omni_ui.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root itself, so the cast fails with
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentBankServicesBinding((ConstraintLayout) rootView, binding_appbar, container,
          errorView, contentLayout, progressBar, recycler);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
