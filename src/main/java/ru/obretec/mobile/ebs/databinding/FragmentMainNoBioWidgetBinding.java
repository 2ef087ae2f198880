/*
 * Binds a ConstraintLayout-rooted view that holds an image and a title, giving callers typed
 * fields instead of repeated lookups. bind looks up each child by an ID from the R class of
 * ru.rt.omni_ui. It either returns a binding or throws, naming the first absent view. The root is
 * stored twice: as the private rootView returned by getRoot, and as the public container field.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;

public final class FragmentMainNoBioWidgetBinding implements ViewBinding {
    public final AppCompatImageView image;
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TextView title;

    private FragmentMainNoBioWidgetBinding(ConstraintLayout rootView, AppCompatImageView image, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.container = root;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks image first and title second. If both exist it builds the binding; otherwise id holds
     * the missing child's ID and a NullPointerException carries that ID's resource name. The root
     * cast to ConstraintLayout is reached only after image is found.
     */
    public static FragmentMainNoBioWidgetBinding bind(View rootView) {
        int id;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new FragmentMainNoBioWidgetBinding((ConstraintLayout) rootView, image, root, title);
            }
            id = R.id.title;
        } else {
            id = R.id.image;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
