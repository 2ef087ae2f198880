/*
 * Binds the item_user_contact layout, a ConstraintLayout holding a contact text, a status icon and
 * a title, and exposes those three views as public final fields. inflate builds the layout and
 * passes its root to bind. bind resolves each child by id and fails fast with the name of the
 * first one absent.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemUserContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView contactText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView title;

    private ItemUserContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView contactText,
            @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.contactText = contactText;
        this.statusIcon = statusIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserContactBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw, with id left
        // holding the id that was not found; for example, a missing status icon skips the title
        // lookup and reports status_icon.
        missingId: {
            id = R.id.contact_text;
            AppCompatTextView contactText = ViewBindings.findChildViewById(rootView, id);
            if (contactText == null) {
                break missingId;
            }

            id = R.id.status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // The title id is taken from ru.rt.omni_ui.R, while the other ids come from the app R.
            id = ru.rt.omni_ui.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found, so a wrong
            // root type shows up as ClassCastException.
            return new ItemUserContactBinding((ConstraintLayout) rootView, contactText,
                    statusIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached here, so the layout root is what gets returned and bound;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
