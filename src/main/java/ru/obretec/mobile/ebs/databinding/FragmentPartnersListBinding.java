/*
 * Binds a partners list screen rooted in a ConstraintLayout. Its views are an app bar with its own
 * nested binding, a search EditText with a cancel image, a RecyclerView, a progress bar, an
 * ErrorView and a layout for an empty search message. bind resolves the app bar first and wraps it
 * with WidgetAppbarV2Binding.bind. It then checks the remaining six children in order and returns
 * the binding only when all exist. A missing child ends the walk with a NullPointerException
 * naming its ID; container and rootView refer to the same layout.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

public final class FragmentPartnersListBinding implements ViewBinding {
    /**
     * Nested binding over the appbar child; the app bar view itself is reachable only through this
     * binding's getRoot.
     */
    public final WidgetAppbarV2Binding appbar;
    public final ImageView cancel;
    public final LinearLayout emptySearchMessage;
    public final ErrorView errorView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final EditText searchView;

    private FragmentPartnersListBinding(ConstraintLayout rootView, WidgetAppbarV2Binding appbar, ImageView cancel, LinearLayout emptySearchMessage, ErrorView errorView, ConstraintLayout container, ProgressBar progressBar, RecyclerView recycler, EditText searchView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.cancel = cancel;
        this.emptySearchMessage = emptySearchMessage;
        this.errorView = errorView;
        this.container = container;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.searchView = searchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run appbar, cancel, empty_search_message, error_view, progress_bar, recycler,
     * search_view. The appbar child is fetched as a plain View because only its nested binding is
     * kept.
     */
    public static FragmentPartnersListBinding bind(View rootView) {
        int id;
        View appbarView = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbarView != null) {
            WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
            ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel != null) {
                LinearLayout emptySearchMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.empty_search_message);
                if (emptySearchMessage != null) {
                    ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, R.id.error_view);
                    if (errorView != null) {
                        // Reached only after error_view is found. A root of another type then
                        // fails with ClassCastException ahead of the last three lookups.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                        if (progressBar != null) {
                            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                            if (recycler != null) {
                                EditText searchView = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_view);
                                if (searchView != null) {
                                    // rootView is cast a second time for the root field, so
                                    // rootView and container are the same object.
                                    return new FragmentPartnersListBinding((ConstraintLayout) rootView, appbar, cancel, emptySearchMessage, errorView, container, progressBar, recycler, searchView);
                                }
                                id = R.id.search_view;
                            } else {
                                id = R.id.recycler;
                            }
                        } else {
                            id = R.id.progress_bar;
                        }
                    } else {
                        id = R.id.error_view;
                    }
                } else {
                    id = R.id.empty_search_message;
                }
            } else {
                id = R.id.cancel;
            }
        } else {
            id = R.id.appbar;
        }
        // Every branch that skips construction sets id first, so the message always names the
        // lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
