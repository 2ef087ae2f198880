/*
 * Binds a layout whose one tracked piece is a toolbar that has its own binding class. inflate
 * attaches the layout's views straight into parent and binds parent. bind finds the toolbar view
 * by ID and delegates to the nested binding's bind.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.databinding.WidgetToolbarWithSkipButtonBinding;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class WidgetAppbarSelfRegBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WidgetToolbarWithSkipButtonBinding toolbar;

  private WidgetAppbarSelfRegBinding(@NonNull View rootView,
      @NonNull WidgetToolbarWithSkipButtonBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppbarSelfRegBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the resulting root, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_appbar_self_reg, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAppbarSelfRegBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_toolbar_self_reg;
      // The lookup is typed as plain View because the nested binding, not this class, decides what
      // type the toolbar root must be.
      View widgetToolbarSelfReg = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarSelfReg == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root, so its lookups are confined to that
      // subtree. Anything the nested bind throws propagates from this call unchanged.
      WidgetToolbarWithSkipButtonBinding toolbar = WidgetToolbarWithSkipButtonBinding.bind(widgetToolbarSelfReg);

      return new WidgetAppbarSelfRegBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
