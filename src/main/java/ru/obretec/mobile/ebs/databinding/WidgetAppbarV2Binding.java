/*
 * Binds an AppBarLayout root and the toolbar inside it, which is described by its own binding
 * class. Only bind exists. It treats the root itself as the app bar, exposing it both through
 * getRoot and through widgetAppbarV2. It then finds the toolbar child by ID and hands it to the
 * nested binding.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.obretec.ebs.core.ui.databinding.WidgetToolbarV2Binding;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class WidgetAppbarV2Binding implements ViewBinding {
  @NonNull
  public final AppBarLayout widgetAppbarV2;

  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final WidgetToolbarV2Binding toolbar;

  private WidgetAppbarV2Binding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout widgetAppbarV2,
      @NonNull WidgetToolbarV2Binding toolbar) {
    this.rootView = rootView;
    this.widgetAppbarV2 = widgetAppbarV2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppbarV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException before the toolbar ID is checked.
      AppBarLayout widgetAppbarV2 = (AppBarLayout) rootView;
      id = R.id.widget_toolbar_v2;
      View widgetToolbarV2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarV2 == null) {
        break missingId;
      }
      // The nested bind works only within the toolbar view's subtree; any exception it throws
      // escapes this method unchanged.
      WidgetToolbarV2Binding toolbar = WidgetToolbarV2Binding.bind(widgetToolbarV2);

      // widgetAppbarV2 and rootView are the same object.
      return new WidgetAppbarV2Binding((AppBarLayout) rootView, widgetAppbarV2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
