/*
 * Wraps a view inflated from item_service_infographics_single, a LinearLayout root, in typed
 * fields for a description, a title and a nested binding for the required_biometrics child.
 * inflate creates the tree and hands its root to bind, which looks up the children in order and
 * only then constructs the instance.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemServiceInfographicsSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RequiredBiometricsServiceItemContentBinding requiredBiometrics;

  @NonNull
  public final AppCompatTextView title;

  private ItemServiceInfographicsSingleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView description,
      @NonNull RequiredBiometricsServiceItemContentBinding requiredBiometrics,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.requiredBiometrics = requiredBiometrics;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceInfographicsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root. The manual addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_infographics_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceInfographicsSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.required_biometrics;
      View requiredBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (requiredBiometrics == null) {
        break missingId;
      }
      // The found child is wrapped in its own binding here, before title is looked up, so an
      // exception from that nested bind preempts a missing-title error.
      RequiredBiometricsServiceItemContentBinding binding_requiredBiometrics = RequiredBiometricsServiceItemContentBinding.bind(requiredBiometrics);

      // The title id is taken from the ru.rt.omni_ui R class rather than the app's R.
      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemServiceInfographicsSingleBinding((LinearLayout) rootView, description,
          binding_requiredBiometrics, title);
    }
    // id holds whichever lookup failed first, e.g. R.id.required_biometrics when description
    // exists but that child does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
