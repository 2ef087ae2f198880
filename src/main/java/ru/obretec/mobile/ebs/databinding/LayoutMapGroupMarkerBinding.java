/*
 * Binds the layout_map_group_marker layout, whose root is a single TextView, so bind performs no
 * child lookups and both rootView and text point at the same view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class LayoutMapGroupMarkerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private LayoutMapGroupMarkerBinding(@NonNull TextView rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMapGroupMarkerBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException named rootView
        // before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView text = (TextView) rootView;

        return new LayoutMapGroupMarkerBinding((TextView) rootView, text);
    }

    @NonNull
    public static LayoutMapGroupMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the TextView root is what bind receives; attaching with a null
        // parent would fail in addView.
        View root = inflater.inflate(R.layout.layout_map_group_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
