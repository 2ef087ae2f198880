/*
 * Wraps a layout that is a single FrameLayout with no looked-up children. Its bind method casts
 * the root and uses it both as the root and as the container.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDevBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    private ActivityDevBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevBinding bind(@NonNull final View rootView) {
        // Explicit null check, because the NonNull annotation alone does not stop a null argument
        // at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        final FrameLayout frameLayout = (FrameLayout) rootView;
        // No child lookup is done: the same FrameLayout fills both rootView and containerLayout.
        return new ActivityDevBinding(frameLayout, frameLayout);
    }
}
