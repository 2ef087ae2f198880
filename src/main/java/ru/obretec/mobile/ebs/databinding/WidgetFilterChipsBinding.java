/*
 * Binds a layout whose one tracked child is a Material ChipGroup. inflate adds the layout's views
 * directly into parent and binds parent. The ChipGroup is therefore found under the caller's view,
 * and getRoot returns that parent rather than a newly created view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class WidgetFilterChipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup chipsContainer;

  private WidgetFilterChipsBinding(@NonNull View rootView, @NonNull ChipGroup chipsContainer) {
    this.rootView = rootView;
    this.chipsContainer = chipsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterChipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it receives the inflated views and becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_filter_chips, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFilterChipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chips_container;
      // The ChipGroup may sit anywhere below rootView; if it is absent, the error message names
      // chips_container.
      ChipGroup chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      return new WidgetFilterChipsBinding(rootView, chipsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
