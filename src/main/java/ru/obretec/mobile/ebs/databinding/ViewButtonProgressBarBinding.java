/*
 * Builds the view_button_progress_bar views directly inside a caller-supplied parent and binds the
 * progress bar and action button found there. inflateInto is the entry point: it inflates into
 * parent and then binds parent itself. As a result, getRoot returns the caller's ViewGroup rather
 * than a new view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewButtonProgressBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The parameter order is progressBar then actionButton, unlike the field declaration order,
     * and bind passes them in this order.
     */
    private ViewButtonProgressBarBinding(@NonNull View rootView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewButtonProgressBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The progress bar is looked up first; if it is missing, the action button is not
            // searched and the error names action_bar_progress_bar.
            id = R.id.action_bar_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ViewButtonProgressBarBinding(rootView, progressBar, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewButtonProgressBarBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout to parent whenever parent is non-null, so
        // the views end up as descendants of parent and binding parent finds them.
        inflater.inflate(R.layout.view_button_progress_bar, parent);
        return bind(parent);
    }
}
