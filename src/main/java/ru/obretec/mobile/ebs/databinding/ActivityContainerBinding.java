/*
 * Gives typed access to the views of a container screen whose root is a ConstraintLayout. Inside
 * the root are a bottom-menu shadow, a frame container, an error view, a bottom navigation menu
 * and an update-app widget. The static bind method checks each child by resource ID in a fixed
 * order. If all are found it builds the binding; the first missing one stops the search and raises
 * an exception naming that ID. Lookups after the first missing view are never attempted, so only
 * one missing ID is reported per call.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.update_app.UpdateAppWidget;

public final class ActivityContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind fills this with the root itself, so contentLayout and getRoot
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View bottomMenuShadow;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final BottomNavigationView mainBottomMenu;

    @NonNull
    public final UpdateAppWidget updateAppError;

    private ActivityContainerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout contentLayout, @NonNull final View bottomMenuShadow,
            @NonNull final FrameLayout containerLayout, @NonNull final ErrorView errorView,
            @NonNull final BottomNavigationView mainBottomMenu,
            @NonNull final UpdateAppWidget updateAppError) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomMenuShadow = bottomMenuShadow;
        this.containerLayout = containerLayout;
        this.errorView = errorView;
        this.mainBottomMenu = mainBottomMenu;
        this.updateAppError = updateAppError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerBinding bind(@NonNull final View rootView) {
        // id is assigned exactly once, on whichever lookup fails first; the success path returns
        // before id is read.
        final int id;
        missingId: {
            final ConstraintLayout contentLayout;
            // The root is cast before any lookup, so a root of the wrong type fails with
            // ClassCastException instead of the missing-view message.
            contentLayout = (ConstraintLayout) rootView;
            final View bottomMenuShadow;
            // Lookups run in this order: bottom_menu_shadow, container_layout, error_view,
            // main_bottom_menu, update_app_error. For example, if both error_view and
            // main_bottom_menu are absent, only error_view is named.
            bottomMenuShadow = ViewBindings.findChildViewById(rootView, R.id.bottom_menu_shadow);
            if (bottomMenuShadow == null) {
                id = R.id.bottom_menu_shadow;
                break missingId;
            }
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
            final BottomNavigationView mainBottomMenu;
            mainBottomMenu = ViewBindings.findChildViewById(rootView, R.id.main_bottom_menu);
            if (mainBottomMenu == null) {
                id = R.id.main_bottom_menu;
                break missingId;
            }
            final UpdateAppWidget updateAppError;
            updateAppError = ViewBindings.findChildViewById(rootView, R.id.update_app_error);
            if (updateAppError == null) {
                id = R.id.update_app_error;
                break missingId;
            }

            // The root is passed twice, as rootView and as contentLayout, both pointing to the
            // same ConstraintLayout.
            return new ActivityContainerBinding((ConstraintLayout) rootView, contentLayout,
                    bottomMenuShadow, containerLayout, errorView, mainBottomMenu, updateAppError);
        }

        // Reached only through a break; the resource name makes the message readable instead of a
        // raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
