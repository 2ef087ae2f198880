/*
 * Holds typed references to the views of a screen whose root is a FrameLayout holding a fragment
 * container and an error view. The static bind method looks up both children by resource ID under
 * the given root. If both are found it wraps them together with the root; otherwise it throws,
 * naming the first ID it could not find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class ActivityAuthEbsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView containerLayout;

    @NonNull
    public final ErrorView errorView;

    private ActivityAuthEbsBinding(@NonNull final FrameLayout rootView,
            @NonNull final FragmentContainerView containerLayout,
            @NonNull final ErrorView errorView) {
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
    public static ActivityAuthEbsBinding bind(@NonNull final View rootView) {
        // The labeled block lets each failed lookup record its ID and jump to the single throw
        // below it, while the success path returns from inside the block, so the code after the
        // block runs only on failure.
        final int id;
        missingId: {
            final FragmentContainerView containerLayout;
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

            // The cast assumes the passed root is a FrameLayout; any other view type raises
            // ClassCastException here.
            return new ActivityAuthEbsBinding((FrameLayout) rootView, containerLayout, errorView);
        }

        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
