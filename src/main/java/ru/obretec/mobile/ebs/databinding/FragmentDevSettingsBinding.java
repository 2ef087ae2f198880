/*
 * Binds an inflated layout of 18 required children, plus its LinearLayout root, to typed public
 * fields; 16 of those children are TextViews. bind queries the children in a fixed nested order
 * and turns the app bar include into a WidgetAppbarV2Binding. It builds the binding only in the
 * innermost branch, once every lookup has succeeded. Any null lookup ends the chain with its id in
 * i, and the shared tail converts that id to a resource name for the thrown exception. The content
 * layout is the one child resolved through an id from the ru.rt.omni_ui R class rather than the
 * app's own.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevSettingsBinding implements ViewBinding {
    /**
     * Shares its object with rootLayout and is what getRoot returns.
     */
    private final LinearLayout rootView;

    public final TextView appFilesSettings;

    public final TextView appInfo;

    public final TextView appInfoTitle;

    /**
     * The nested binding of the included app bar, rather than the include's view.
     */
    public final WidgetAppbarV2Binding appbar;

    public final TextView authSettings;

    public final TextView consentTitle;

    /**
     * Bound through ru.rt.omni_ui.R.id.content, so its id comes from that R class. The reference
     * must resolve there for this file to compile.
     */
    public final LinearLayout content;

    public final TextView errorSwitchTitle;

    public final TextView fileManagerSettingsTitle;

    /**
     * The root itself, cast in bind rather than searched for by id.
     */
    public final LinearLayout rootLayout;

    public final TextView lifetimeTitle;

    public final TextView mpSettings;

    public final TextView networkLog;

    public final TextView savingLogcat;

    public final TextView scanPassportSettings;

    public final TextView selfRegInfo;

    public final TextView showMetadataInfo;

    public final TextView skziSettings;

    public final TextView userInfoSettings;

    /**
     * Stores 20 arguments without checks. bind supplies the same root object for both rootView and
     * rootLayout.
     */
    private FragmentDevSettingsBinding(LinearLayout rootView, TextView appFilesSettings, TextView appInfo, TextView appInfoTitle, WidgetAppbarV2Binding appbar, TextView authSettings, TextView consentTitle, LinearLayout content, TextView errorSwitchTitle, TextView fileManagerSettingsTitle, LinearLayout rootLayout, TextView lifetimeTitle, TextView mpSettings, TextView networkLog, TextView savingLogcat, TextView scanPassportSettings, TextView selfRegInfo, TextView showMetadataInfo, TextView skziSettings, TextView userInfoSettings) {
        this.rootView = rootView;
        this.appFilesSettings = appFilesSettings;
        this.appInfo = appInfo;
        this.appInfoTitle = appInfoTitle;
        this.appbar = appbar;
        this.authSettings = authSettings;
        this.consentTitle = consentTitle;
        this.content = content;
        this.errorSwitchTitle = errorSwitchTitle;
        this.fileManagerSettingsTitle = fileManagerSettingsTitle;
        this.rootLayout = rootLayout;
        this.lifetimeTitle = lifetimeTitle;
        this.mpSettings = mpSettings;
        this.networkLog = networkLog;
        this.savingLogcat = savingLogcat;
        this.scanPassportSettings = scanPassportSettings;
        this.selfRegInfo = selfRegInfo;
        this.showMetadataInfo = showMetadataInfo;
        this.skziSettings = skziSettings;
        this.userInfoSettings = userInfoSettings;
    }

    /**
     * Takes the inflated root and searches its descendants. A null result fixes i and skips every
     * later lookup, so at most one missing id is reported per call.
     */
    public static FragmentDevSettingsBinding bind(View view) {
        // id of the first required child that is missing
        int i;
        // The chain starts with app_files_settings, and which id ends up in the exception depends
        // on this sequence.
        TextView appFilesSettings = (TextView)ViewBindings.findChildViewById(view, R.id.app_files_settings);
        if (appFilesSettings != null) {
            TextView appInfo = (TextView)ViewBindings.findChildViewById(view, R.id.app_info);
            if (appInfo != null) {
                TextView appInfoTitle = (TextView)ViewBindings.findChildViewById(view, R.id.app_info_title);
                if (appInfoTitle != null) {
                    // The include is fetched as a plain View and, once non-null, wrapped by
                    // WidgetAppbarV2Binding.bind before auth_settings is looked up.
                    View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
                    if (appbarView != null) {
                        WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
                        TextView authSettings = (TextView)ViewBindings.findChildViewById(view, R.id.auth_settings);
                        if (authSettings != null) {
                            TextView consentTitle = (TextView)ViewBindings.findChildViewById(view, R.id.consent_title);
                            if (consentTitle != null) {
                                // The only lookup that uses an id from outside this app's R class.
                                // The matching else branch records the same ru.rt.omni_ui id, so
                                // the error names the child that was actually searched for.
                                LinearLayout content = (LinearLayout)ViewBindings.findChildViewById(view, ru.rt.omni_ui.R.id.content);
                                if (content != null) {
                                    TextView errorSwitchTitle = (TextView)ViewBindings.findChildViewById(view, R.id.error_switch_title);
                                    if (errorSwitchTitle != null) {
                                        TextView fileManagerSettingsTitle = (TextView)ViewBindings.findChildViewById(view, R.id.file_manager_settings_title);
                                        if (fileManagerSettingsTitle != null) {
                                            // Cast after nine successful lookups. A root that is
                                            // not a LinearLayout throws ClassCastException here
                                            // only if all nine of those children were found.
                                            LinearLayout rootLayout = (LinearLayout)view;
                                            TextView lifetimeTitle = (TextView)ViewBindings.findChildViewById(view, R.id.lifetime_title);
                                            if (lifetimeTitle != null) {
                                                TextView mpSettings = (TextView)ViewBindings.findChildViewById(view, R.id.mp_settings);
                                                if (mpSettings != null) {
                                                    TextView networkLog = (TextView)ViewBindings.findChildViewById(view, R.id.network_log);
                                                    if (networkLog != null) {
                                                        TextView savingLogcat = (TextView)ViewBindings.findChildViewById(view, R.id.saving_logcat);
                                                        if (savingLogcat != null) {
                                                            TextView scanPassportSettings = (TextView)ViewBindings.findChildViewById(view, R.id.scan_passport_settings);
                                                            if (scanPassportSettings != null) {
                                                                TextView selfRegInfo = (TextView)ViewBindings.findChildViewById(view, R.id.self_reg_info);
                                                                if (selfRegInfo != null) {
                                                                    TextView showMetadataInfo = (TextView)ViewBindings.findChildViewById(view, R.id.show_metadata_info);
                                                                    if (showMetadataInfo != null) {
                                                                        TextView skziSettings = (TextView)ViewBindings.findChildViewById(view, R.id.skzi_settings);
                                                                        if (skziSettings != null) {
                                                                            TextView userInfoSettings = (TextView)ViewBindings.findChildViewById(view, R.id.user_info_settings);
                                                                            // All 18 lookups succeeded; this is the only return
                                                                            // in bind.
                                                                            if (userInfoSettings != null)
                                                                                return new FragmentDevSettingsBinding(rootLayout, appFilesSettings, appInfo, appInfoTitle, appbar, authSettings, consentTitle, content, errorSwitchTitle, fileManagerSettingsTitle, rootLayout, lifetimeTitle, mpSettings, networkLog, savingLogcat, scanPassportSettings, selfRegInfo, showMetadataInfo, skziSettings, userInfoSettings);
                                                                            // Runs only for a null userInfoSettings, because the
                                                                            // unbraced if returns otherwise.
                                                                            i = R.id.user_info_settings;
                                                                        } else {
                                                                            i = R.id.skzi_settings;
                                                                        }
                                                                    } else {
                                                                        i = R.id.show_metadata_info;
                                                                    }
                                                                } else {
                                                                    i = R.id.self_reg_info;
                                                                }
                                                            } else {
                                                                i = R.id.scan_passport_settings;
                                                            }
                                                        } else {
                                                            i = R.id.saving_logcat;
                                                        }
                                                    } else {
                                                        i = R.id.network_log;
                                                    }
                                                } else {
                                                    i = R.id.mp_settings;
                                                }
                                            } else {
                                                i = R.id.lifetime_title;
                                            }
                                        } else {
                                            i = R.id.file_manager_settings_title;
                                        }
                                    } else {
                                        i = R.id.error_switch_title;
                                    }
                                } else {
                                    // Example: if every child up to consent_title is present but
                                    // content is absent, i holds this id, and no later lookup such
                                    // as error_switch_title runs.
                                    i = ru.rt.omni_ui.R.id.content;
                                }
                            } else {
                                i = R.id.consent_title;
                            }
                        } else {
                            i = R.id.auth_settings;
                        }
                    } else {
                        i = R.id.appbar;
                    }
                } else {
                    i = R.id.app_info_title;
                }
            } else {
                i = R.id.app_info;
            }
        } else {
            // The outermost failure, also reached when view is not a ViewGroup, because
            // findChildViewById then finds nothing.
            i = R.id.app_files_settings;
        }
        // Converts i to its resource name so the message identifies the failing child by name
        // rather than by number.
        String resourceName = view.getResources().getResourceName(i);
        // The message is "Missing required view with ID: " followed by that name, for example one
        // ending in id/skzi_settings when that TextView is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the LinearLayout root.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
