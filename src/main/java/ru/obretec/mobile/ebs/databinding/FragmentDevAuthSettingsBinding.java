/*
 * Binds a developer authentication settings layout: under a LinearLayout root, bind finds an app
 * bar, wrapped in its nested binding, and a platform Switch, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevAuthSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  /**
   * A platform android.widget.Switch rather than an AppCompat switch, so the layout must declare a
   * matching type for the lookup result to fit this field.
   */
  @NonNull
  public final Switch authDelegateStatus;

  @NonNull
  public final LinearLayout rootLayout;

  private FragmentDevAuthSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull Switch authDelegateStatus,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authDelegateStatus = authDelegateStatus;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevAuthSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.auth_delegate_status;
      Switch authDelegateStatus = ViewBindings.findChildViewById(rootView, id);
      if (authDelegateStatus == null) {
        break missingId;
      }

      // rootLayout is the root itself cast to LinearLayout, not a looked-up child, so it never
      // reaches the missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentDevAuthSettingsBinding((LinearLayout) rootView, binding_appbar,
          authDelegateStatus, rootLayout);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
