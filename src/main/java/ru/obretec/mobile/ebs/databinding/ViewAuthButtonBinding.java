/*
 * Inflates or binds the view_auth_button layout and looks up its image and text children by id,
 * failing with the name of the first missing one. The root is kept as a plain View, so no root
 * cast is made and any root type is accepted.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

/**
 * Exposes a root view with image and text fields.
 */
public final class ViewAuthButtonBinding implements ViewBinding {
    /**
     * The fields here are not final, so a caller holding the binding can reassign them.
     */
    @NonNull
    private View rootView;

    @NonNull
    public ImageView image;

    @NonNull
    public TextView text;

    private ViewAuthButtonBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuthButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached, and the returned root is what bind searches; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_auth_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthButtonBinding bind(@NonNull View rootView) {
        int id;
        // image is looked up first; if it is absent, the text lookup never runs and the exception
        // names image.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ViewAuthButtonBinding(rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
