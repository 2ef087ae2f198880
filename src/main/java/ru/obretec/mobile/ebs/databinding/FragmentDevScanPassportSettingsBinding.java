/*
 * Binds an already inflated layout to typed fields. bind looks up four required children under the
 * given root and wraps the included app bar in its own WidgetAppbarV2Binding. It then passes
 * everything to the private constructor, so instances come only from bind. The root itself is cast
 * to LinearLayout and stored twice: as rootView for getRoot and as the public rootLayout. When a
 * lookup comes back null, bind stops checking, turns that child's id into a resource name and
 * throws.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevScanPassportSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final WidgetAppbarV2Binding appbar;

    public final LinearLayout fragmentDevScanPassportSettingsContent;

    public final LinearLayout rootLayout;

    public final ScrollView fragmentDevScanPassportSettingsSv;

    public final ToggleButton isShowDebugInfo;

    private FragmentDevScanPassportSettingsBinding(LinearLayout rootView, WidgetAppbarV2Binding appbar, LinearLayout fragmentDevScanPassportSettingsContent, LinearLayout rootLayout, ScrollView fragmentDevScanPassportSettingsSv, ToggleButton isShowDebugInfo) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.fragmentDevScanPassportSettingsContent = fragmentDevScanPassportSettingsContent;
        this.rootLayout = rootLayout;
        this.fragmentDevScanPassportSettingsSv = fragmentDevScanPassportSettingsSv;
        this.isShowDebugInfo = isShowDebugInfo;
    }

    public static FragmentDevScanPassportSettingsBinding bind(View view) {
        // id of the first required child that is missing
        int i;
        // Children are checked in this fixed order. For example, if appbar is present and the
        // content layout is absent, i becomes R.id.fragment_dev_scan_passport_settings_content,
        // and the scroll view and toggle are never looked up.
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
            LinearLayout fragmentDevScanPassportSettingsContent = (LinearLayout)ViewBindings.findChildViewById(view, R.id.fragment_dev_scan_passport_settings_content);
            if (fragmentDevScanPassportSettingsContent != null) {
                // This is not a lookup: the root is cast as it is. A root that is not a
                // LinearLayout throws ClassCastException, but only after the two earlier checks
                // have passed.
                LinearLayout rootLayout = (LinearLayout)view;
                ScrollView fragmentDevScanPassportSettingsSv = (ScrollView)ViewBindings.findChildViewById(view, R.id.fragment_dev_scan_passport_settings_sv);
                if (fragmentDevScanPassportSettingsSv != null) {
                    ToggleButton isShowDebugInfo = (ToggleButton)ViewBindings.findChildViewById(view, R.id.isShowDebugInfo);
                    if (isShowDebugInfo != null)
                        return new FragmentDevScanPassportSettingsBinding(rootLayout, appbar, fragmentDevScanPassportSettingsContent, rootLayout, fragmentDevScanPassportSettingsSv, isShowDebugInfo);
                    // Reached only when the toggle is null, because a found toggle returns on the
                    // line above.
                    i = R.id.isShowDebugInfo;
                } else {
                    i = R.id.fragment_dev_scan_passport_settings_sv;
                }
            } else {
                i = R.id.fragment_dev_scan_passport_settings_content;
            }
        } else {
            i = R.id.appbar;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
