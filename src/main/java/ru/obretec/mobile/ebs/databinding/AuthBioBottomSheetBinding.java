/*
 * Binds the views of a biometric-auth bottom sheet whose root is a LinearLayout. The sheet holds a
 * placeholder stub for the auth button, a description, a peek image and a title. bind looks up the
 * children in a fixed order. The root itself doubles as the sheet field, and the first missing
 * child aborts with an exception naming its ID.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class AuthBioBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a ViewStub, not the final button; once the stub is inflated it is replaced in the
     * hierarchy, so code that needs the button must use the view the inflate call returns.
     */
    @NonNull
    public final ViewStub authButton;

    /**
     * Filled with the root itself in bind, so sheet and getRoot refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout sheet;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView peek;

    @NonNull
    public final AppCompatTextView title;

    private AuthBioBottomSheetBinding(@NonNull final LinearLayout rootView,
            @NonNull final ViewStub authButton, @NonNull final LinearLayout sheet,
            @NonNull final AppCompatTextView description, @NonNull final AppCompatImageView peek,
            @NonNull final AppCompatTextView title) {
        this.rootView = rootView;
        this.authButton = authButton;
        this.sheet = sheet;
        this.description = description;
        this.peek = peek;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthBioBottomSheetBinding bind(@NonNull final View rootView) {
        final int id;
        missingId: {
            final ViewStub authButton;
            // Lookup order is auth_button, description, peek, title; the first one missing is the
            // only one reported.
            authButton = ViewBindings.findChildViewById(rootView, R.id.auth_button);
            if (authButton == null) {
                id = R.id.auth_button;
                break missingId;
            }
            final LinearLayout sheet;
            // This cast happens after the auth_button lookup but before the others, so a
            // non-LinearLayout root fails with ClassCastException only once that first child is
            // found.
            sheet = (LinearLayout) rootView;
            final AppCompatTextView description;
            description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                id = R.id.description;
                break missingId;
            }
            final AppCompatImageView peek;
            peek = ViewBindings.findChildViewById(rootView, R.id.peek);
            if (peek == null) {
                id = R.id.peek;
                break missingId;
            }
            final AppCompatTextView title;
            // The title ID comes from the omni_ui library's R class, not the app's, so the layout
            // must use that library's ID for this view.
            title = ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.title);
            if (title == null) {
                id = ru.rt.omni_ui.R.id.title;
                break missingId;
            }

            return new AuthBioBottomSheetBinding((LinearLayout) rootView, authButton, sheet, description, peek, title);
        }

        // Turns the recorded ID into its resource name for the exception message; the resource may
        // belong to the app or to omni_ui.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
