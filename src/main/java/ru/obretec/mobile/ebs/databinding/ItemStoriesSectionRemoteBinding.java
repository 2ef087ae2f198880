/*
 * Wraps the item_stories_section_remote layout. inflate creates the view tree, and bind looks up a
 * container, an image and a title inside it. The binding keeps those views in public final fields,
 * so callers skip repeated id lookups. The root is itself a MaterialCardView, so it fills both
 * rootView and card.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.rt.omni_ui.R;

public final class ItemStoriesSectionRemoteBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatTextView title;

    private ItemStoriesSectionRemoteBinding(
            @NonNull MaterialCardView rootView, @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull MaterialCardView card, @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.card = card;
        this.title = title;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesSectionRemoteBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when one returns null, the exception below
        // names exactly that view; these ids come from ru.rt.omni_ui.R, not from the app R used
        // for the layout.
        int id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                // The root must be a MaterialCardView, or this cast throws ClassCastException
                // instead of the missing-view error.
                MaterialCardView card = (MaterialCardView) rootView;
                id = R.id.title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null)
                    return new ItemStoriesSectionRemoteBinding(card, container, image, card, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemStoriesSectionRemoteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflation never attaches to parent, so the returned view is the layout's own root and
        // bind can cast it; when attachToRoot is true, parent must be non-null for addView.
        View view = layoutInflater.inflate(ru.obretec.mobile.ebs.gosuslugi.intgost.R.layout.item_stories_section_remote, parent, false);
        if (attachToRoot)
            parent.addView(view);
        return bind(view);
    }
}
