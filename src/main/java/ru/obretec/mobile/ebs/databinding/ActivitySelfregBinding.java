/*
 * Gives typed access to a FrameLayout screen holding a frame container and an error view. The
 * static bind method finds both by resource ID under the given root. It returns a binding only
 * when both exist; otherwise it throws, naming the first missing ID in lookup order.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class ActivitySelfregBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ErrorView errorView;

    private ActivitySelfregBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout containerLayout, @NonNull final ErrorView errorView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelfregBinding bind(@NonNull final View rootView) {
        // Each failed lookup sets id once and breaks out; the return inside the block means the
        // throw below runs only when a view is missing.
        final int id;
        missingId: {
            final FrameLayout containerLayout;
            containerLayout = ViewBindings.findChildViewById(rootView, R.id.container_layout);
            if (containerLayout == null) {
                id = R.id.container_layout;
                break missingId;
            }
            final ErrorView errorView;
            errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
            if (errorView == null) {
                id = R.id.error_view;
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root of the wrong type fails
            // here with ClassCastException.
            return new ActivitySelfregBinding((FrameLayout) rootView, containerLayout, errorView);
        }

        // Converts the failing numeric ID to its resource name so the exception shows which view
        // is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
