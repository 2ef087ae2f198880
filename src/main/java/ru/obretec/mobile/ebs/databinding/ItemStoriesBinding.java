/*
 * Holds a ConstraintLayout root view and returns it from getRoot, the single ViewBinding method;
 * no child views are exposed.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemStoriesBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
