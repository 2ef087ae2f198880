/*
 * Binds a developer settings screen in a LinearLayout root that holds an app bar, a toggle button,
 * four buttons, a content layout and a spinner. bind looks each one up by ID in a fixed order,
 * builds the nested app bar binding, and hands all the views to the private constructor. The root
 * fills both the rootView and container fields. The first ID that cannot be found ends the search
 * and is named in a NullPointerException.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevMpSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  /**
   * A ToggleButton bound to ID check_root_is_enabled. This binding only exposes the view and reads
   * no state from it.
   */
  @NonNull
  public final ToggleButton checkRootIsEnabled;

  @NonNull
  public final AppCompatButton clearMapCache;

  @NonNull
  public final AppCompatButton clearStoriesCache;

  @NonNull
  public final AppCompatButton clearUserCache;

  @NonNull
  public final AppCompatButton clearWebviewCache;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * An AppCompatSpinner bound to environment_spinner. Any adapter and selection handling is
   * attached by whoever holds this binding.
   */
  @NonNull
  public final AppCompatSpinner environmentSpinner;

  /**
   * The constructor is private, and every field is final, so the set of views is fixed once bind
   * returns.
   */
  private FragmentDevMpSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull ToggleButton checkRootIsEnabled,
      @NonNull AppCompatButton clearMapCache, @NonNull AppCompatButton clearStoriesCache,
      @NonNull AppCompatButton clearUserCache, @NonNull AppCompatButton clearWebviewCache,
      @NonNull LinearLayout container, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatSpinner environmentSpinner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkRootIsEnabled = checkRootIsEnabled;
    this.clearMapCache = clearMapCache;
    this.clearStoriesCache = clearStoriesCache;
    this.clearUserCache = clearUserCache;
    this.clearWebviewCache = clearWebviewCache;
    this.container = container;
    this.contentLayout = contentLayout;
    this.environmentSpinner = environmentSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMpSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error code, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested app bar binding is created before the other lookups, so an exception it raises
      // comes before any missing-ID report from this method.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // The lookups run in the order toggle, the four buttons, content and spinner. A layout
      // missing both clear_map_cache and environment_spinner reports only clear_map_cache.
      id = R.id.check_root_is_enabled;
      ToggleButton checkRootIsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkRootIsEnabled == null) {
        break missingId;
      }

      id = R.id.clear_map_cache;
      AppCompatButton clearMapCache = ViewBindings.findChildViewById(rootView, id);
      if (clearMapCache == null) {
        break missingId;
      }

      id = R.id.clear_stories_cache;
      AppCompatButton clearStoriesCache = ViewBindings.findChildViewById(rootView, id);
      if (clearStoriesCache == null) {
        break missingId;
      }

      id = R.id.clear_user_cache;
      AppCompatButton clearUserCache = ViewBindings.findChildViewById(rootView, id);
      if (clearUserCache == null) {
        break missingId;
      }

      id = R.id.clear_webview_cache;
      AppCompatButton clearWebviewCache = ViewBindings.findChildViewById(rootView, id);
      if (clearWebviewCache == null) {
        break missingId;
      }

      // This ID belongs to the ru.rt.omni_ui resource class rather than the app's own R.
      id = ru.rt.omni_ui.R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.environment_spinner;
      AppCompatSpinner environmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (environmentSpinner == null) {
        break missingId;
      }

      // Here the container cast runs after all lookups, so a missing ID is reported before a wrong
      // root type would cause a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentDevMpSettingsBinding((LinearLayout) rootView, binding_appbar,
          checkRootIsEnabled, clearMapCache, clearStoriesCache, clearUserCache, clearWebviewCache,
          container, contentLayout, environmentSpinner);
    }
    // Reached only through a break. The numeric ID is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
