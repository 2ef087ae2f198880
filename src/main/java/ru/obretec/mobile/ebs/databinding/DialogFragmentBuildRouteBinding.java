/*
 * Binds a route-building dialog whose root is a LinearLayout holding two text titles and a
 * RecyclerView. bind finds oc_csi_title, oc_title and recycler by ID in that order and wraps them
 * with the cast root. The first missing ID stops the search and is reported in a
 * NullPointerException.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class DialogFragmentBuildRouteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ocCsiTitle;

    @NonNull
    public final TextView ocTitle;

    /**
     * Only the view reference is held; no adapter or layout manager is set here, so the caller
     * must attach them before the list shows anything.
     */
    @NonNull
    public final RecyclerView recycler;

    private DialogFragmentBuildRouteBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView ocCsiTitle, @NonNull final TextView ocTitle,
            @NonNull final RecyclerView recycler) {
        this.rootView = rootView;
        this.ocCsiTitle = ocCsiTitle;
        this.ocTitle = ocTitle;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentBuildRouteBinding bind(@NonNull final View rootView) {
        // id is set once by whichever lookup fails first; the success path returns from inside the
        // block and never reads it.
        final int id;
        missingId: {
            final TextView ocCsiTitle;
            ocCsiTitle = ViewBindings.findChildViewById(rootView, R.id.oc_csi_title);
            if (ocCsiTitle == null) {
                id = R.id.oc_csi_title;
                break missingId;
            }
            final TextView ocTitle;
            ocTitle = ViewBindings.findChildViewById(rootView, R.id.oc_title);
            if (ocTitle == null) {
                id = R.id.oc_title;
                break missingId;
            }
            final RecyclerView recycler;
            recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {
                id = R.id.recycler;
                break missingId;
            }

            // The cast to LinearLayout runs after the three lookups; a root of another type fails
            // here with ClassCastException.
            return new DialogFragmentBuildRouteBinding((LinearLayout) rootView, ocCsiTitle, ocTitle, recycler);
        }

        // Turns the failing numeric ID into its resource name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
