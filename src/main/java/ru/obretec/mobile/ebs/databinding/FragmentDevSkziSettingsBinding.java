/*
 * Collects typed references to the widgets of a LinearLayout-rooted screen, so the code that shows
 * it can reach each button, toggle and label without its own lookups. The constructor is private
 * and is called only from the static bind method. bind searches the given root for each id in a
 * fixed order, wraps the appbar view in its own binding, and then hands every reference over at
 * once. If any id is absent, the search stops there and bind throws a NullPointerException naming
 * that id, so a partly filled binding is never returned.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views it was built from; a freshly inflated layout needs a new bind call.
 */
public final class FragmentDevSkziSettingsBinding implements ViewBinding {
    /**
     * Backing field for getRoot; bind fills it with the very view it was given, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the binding built from the appbar view rather than the view itself, so widgets inside
     * the appbar are reached through this object.
     */
    @NonNull
    public final WidgetAppbarV2Binding appbar;

    @NonNull
    public final AppCompatButton causeSkziIntegrityError;

    @NonNull
    public final ToggleButton causeSkziIntegrityErrorOnInit;

    @NonNull
    public final TextView causeSkziIntegrityErrorOnInitTitle;

    @NonNull
    public final TextView causeSkziIntegrityErrorTitle;

    @NonNull
    public final AppCompatButton changeEnvChecksum;

    @NonNull
    public final TextView changeEnvChecksumTitle;

    @NonNull
    public final AppCompatButton clearAllSystemCache;

    @NonNull
    public final AppCompatButton clearIntegrityError;

    @NonNull
    public final TextView clearIntegrityErrorTitle;

    /**
     * Unlike the other lookups, its id is read from ru.rt.omni_ui.R instead of the imported R, so
     * the view in the layout must carry that exact id for bind to find it.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final AppCompatButton deleteUserId;

    @NonNull
    public final ToggleButton errorCrlCheckIsExpired;

    @NonNull
    public final ToggleButton errorCrlLoadIsEnabled;

    @NonNull
    public final TextView errorCrlLoadTitle;

    /**
     * Refers to the same object as root, because bind passes the cast root view for both; reading
     * this field or calling getRoot() yields one and the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView instanceId;

    @NonNull
    public final AppCompatButton logout;

    @NonNull
    public final ToggleButton rngbioIsEnabled;

    @NonNull
    public final TextView rngbioTitle;

    /**
     * Only stores its arguments; the checks live in bind, which calls this only after every lookup
     * has returned a non-null view under the same root.
     */
    private FragmentDevSkziSettingsBinding(@NonNull LinearLayout root,
                                           @NonNull WidgetAppbarV2Binding appbar,
                                           @NonNull AppCompatButton causeSkziIntegrityError,
                                           @NonNull ToggleButton causeSkziIntegrityErrorOnInit,
                                           @NonNull TextView causeSkziIntegrityErrorOnInitTitle,
                                           @NonNull TextView causeSkziIntegrityErrorTitle,
                                           @NonNull AppCompatButton changeEnvChecksum,
                                           @NonNull TextView changeEnvChecksumTitle,
                                           @NonNull AppCompatButton clearAllSystemCache,
                                           @NonNull AppCompatButton clearIntegrityError,
                                           @NonNull TextView clearIntegrityErrorTitle,
                                           @NonNull LinearLayout content,
                                           @NonNull AppCompatButton deleteUserId,
                                           @NonNull ToggleButton errorCrlCheckIsExpired,
                                           @NonNull ToggleButton errorCrlLoadIsEnabled,
                                           @NonNull TextView errorCrlLoadTitle,
                                           @NonNull LinearLayout rootView,
                                           @NonNull TextView instanceId,
                                           @NonNull AppCompatButton logout,
                                           @NonNull ToggleButton rngbioIsEnabled,
                                           @NonNull TextView rngbioTitle) {
        this.root = root;
        this.appbar = appbar;
        this.causeSkziIntegrityError = causeSkziIntegrityError;
        this.causeSkziIntegrityErrorOnInit = causeSkziIntegrityErrorOnInit;
        this.causeSkziIntegrityErrorOnInitTitle = causeSkziIntegrityErrorOnInitTitle;
        this.causeSkziIntegrityErrorTitle = causeSkziIntegrityErrorTitle;
        this.changeEnvChecksum = changeEnvChecksum;
        this.changeEnvChecksumTitle = changeEnvChecksumTitle;
        this.clearAllSystemCache = clearAllSystemCache;
        this.clearIntegrityError = clearIntegrityError;
        this.clearIntegrityErrorTitle = clearIntegrityErrorTitle;
        this.content = content;
        this.deleteUserId = deleteUserId;
        this.errorCrlCheckIsExpired = errorCrlCheckIsExpired;
        this.errorCrlLoadIsEnabled = errorCrlLoadIsEnabled;
        this.errorCrlLoadTitle = errorCrlLoadTitle;
        this.rootView = rootView;
        this.instanceId = instanceId;
        this.logout = logout;
        this.rngbioIsEnabled = rngbioIsEnabled;
        this.rngbioTitle = rngbioTitle;
    }

    /**
     * Returns the view that was passed to bind, giving callers the whole tree these fields were
     * found in.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a LinearLayout holding a view for every listed id. A missing id
     * ends in a NullPointerException. A root of another type ends in a ClassCastException at the
     * cast after the error_crl_load_title lookup. A found view of an unexpected class fails at its
     * own assignment, since the generic lookup casts to the declared type. For example, a root
     * missing only rngbio_title passes all earlier lookups and fails at the last one.
     */
    @NonNull
    public static FragmentDevSkziSettingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // A break leaves the labeled block and lands on the statement after its closing brace,
        // with id still set to the failed lookup; the only other way out is the return at the end.
        missingId: {
            id = R.id.appbar;
            // findChildViewById yields null when no view under rootView carries the id, and that
            // null is the only failure signal checked here.
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

            id = R.id.cause_skzi_integrity_error;
            AppCompatButton causeSkziIntegrityError = ViewBindings.findChildViewById(rootView, id);
            if (causeSkziIntegrityError == null) {
                break missingId;
            }

            id = R.id.cause_skzi_integrity_error_on_init;
            ToggleButton causeSkziIntegrityErrorOnInit = ViewBindings.findChildViewById(rootView, id);
            if (causeSkziIntegrityErrorOnInit == null) {
                break missingId;
            }

            id = R.id.cause_skzi_integrity_error_on_init_title;
            TextView causeSkziIntegrityErrorOnInitTitle = ViewBindings.findChildViewById(rootView, id);
            if (causeSkziIntegrityErrorOnInitTitle == null) {
                break missingId;
            }

            id = R.id.cause_skzi_integrity_error_title;
            TextView causeSkziIntegrityErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (causeSkziIntegrityErrorTitle == null) {
                break missingId;
            }

            id = R.id.change_env_checksum;
            AppCompatButton changeEnvChecksum = ViewBindings.findChildViewById(rootView, id);
            if (changeEnvChecksum == null) {
                break missingId;
            }

            id = R.id.change_env_checksum_title;
            TextView changeEnvChecksumTitle = ViewBindings.findChildViewById(rootView, id);
            if (changeEnvChecksumTitle == null) {
                break missingId;
            }

            id = R.id.clear_all_system_cache;
            AppCompatButton clearAllSystemCache = ViewBindings.findChildViewById(rootView, id);
            if (clearAllSystemCache == null) {
                break missingId;
            }

            id = R.id.clear_integrity_error;
            AppCompatButton clearIntegrityError = ViewBindings.findChildViewById(rootView, id);
            if (clearIntegrityError == null) {
                break missingId;
            }

            id = R.id.clear_integrity_error_title;
            TextView clearIntegrityErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (clearIntegrityErrorTitle == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.delete_user_id;
            AppCompatButton deleteUserId = ViewBindings.findChildViewById(rootView, id);
            if (deleteUserId == null) {
                break missingId;
            }

            id = R.id.error_crl_check_is_expired;
            ToggleButton errorCrlCheckIsExpired = ViewBindings.findChildViewById(rootView, id);
            if (errorCrlCheckIsExpired == null) {
                break missingId;
            }

            id = R.id.error_crl_load_is_enabled;
            ToggleButton errorCrlLoadIsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (errorCrlLoadIsEnabled == null) {
                break missingId;
            }

            id = R.id.error_crl_load_title;
            TextView errorCrlLoadTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorCrlLoadTitle == null) {
                break missingId;
            }

            // The root has no id to search for, so it is cast directly and without a null check;
            // because this cast sits between two lookups, a non-LinearLayout root fails here only
            // once the fifteen earlier views were found.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.instance_id;
            TextView instanceId = ViewBindings.findChildViewById(rootView, id);
            if (instanceId == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if logout and rngbio_is_enabled were both
            // absent, the search would stop here and the message would name logout, never reaching
            // the later one.
            id = R.id.logout;
            AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.rngbio_is_enabled;
            ToggleButton rngbioIsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (rngbioIsEnabled == null) {
                break missingId;
            }

            id = R.id.rngbio_title;
            TextView rngbioTitle = ViewBindings.findChildViewById(rootView, id);
            if (rngbioTitle == null) {
                break missingId;
            }

            // Casts the root once more for the root field, so root and rootView end up as the same
            // object.
            return new FragmentDevSkziSettingsBinding((LinearLayout) rootView, binding_appbar,
                    causeSkziIntegrityError, causeSkziIntegrityErrorOnInit,
                    causeSkziIntegrityErrorOnInitTitle, causeSkziIntegrityErrorTitle,
                    changeEnvChecksum, changeEnvChecksumTitle, clearAllSystemCache,
                    clearIntegrityError, clearIntegrityErrorTitle, content, deleteUserId,
                    errorCrlCheckIsExpired, errorCrlLoadIsEnabled, errorCrlLoadTitle, rootView_,
                    instanceId, logout, rngbioIsEnabled, rngbioTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, such as one ending in id/logout, so the message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind need not declare or catch it; the message
        // ends with the name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
