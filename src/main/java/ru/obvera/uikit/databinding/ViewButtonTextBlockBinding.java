/*
 * Binds a two-button text block layout so callers get typed references to its divider and both
 * buttons. inflate() builds the layout and hands its root to bind(), which looks up each child by
 * resource id and fails with the first id it cannot find.
 */
package ru.obvera.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obvera.uikit.R;
import ru.obvera.uikit.view.VerticalDivider;
import ru.obvera.uikit.view.control.button.text.TextButton;

public final class ViewButtonTextBlockBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalDivider divider;

    @NonNull
    public final TextButton firstButton;

    @NonNull
    public final TextButton secondButton;

    private ViewButtonTextBlockBinding(@NonNull ConstraintLayout rootView, @NonNull VerticalDivider divider,
            @NonNull TextButton firstButton, @NonNull TextButton secondButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewButtonTextBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root itself, which
        // bind() casts; attaching is then done by hand.
        View root = inflater.inflate(R.layout.view_button_text_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewButtonTextBlockBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out leaves in id the first
        // missing child, checked in the order divider, first_button, second_button.
        missingId: {
            id = R.id.divider;
            VerticalDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.first_button;
            TextButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            TextButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The cast requires the root view passed in to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ViewButtonTextBlockBinding((ConstraintLayout) rootView, divider, firstButton, secondButton);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
