/*
 * Binds the required_biometrics_service_item layout, a FrameLayout whose child with id content is
 * bound in turn as a RequiredBiometricsServiceItemContentBinding. inflate creates the tree, and
 * bind finds the content view. bind then delegates the content view's own child lookups to that
 * nested binding, which is exposed as the content field.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;

public final class RequiredBiometricsServiceItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RequiredBiometricsServiceItemContentBinding content;

    private RequiredBiometricsServiceItemBinding(@NonNull FrameLayout rootView,
            @NonNull RequiredBiometricsServiceItemContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequiredBiometricsServiceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content resolves through ru.rt.omni_ui.R, imported here, while the layout comes from
            // the fully qualified app R below.
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException naming its first missing child,
            // so a failure there never reaches the throw below.
            RequiredBiometricsServiceItemContentBinding binding_content = RequiredBiometricsServiceItemContentBinding.bind(content);

            return new RequiredBiometricsServiceItemBinding((FrameLayout) rootView, binding_content
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RequiredBiometricsServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind gets its FrameLayout root; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(ru.obretec.mobile.ebs.gosuslugi.intgost.R.layout.required_biometrics_service_item,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
