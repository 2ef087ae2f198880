/*
 * Holds an AppCompatButton root view and returns it from getRoot, the single ViewBinding method;
 * no child views are exposed.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PrimaryButtonBinding implements ViewBinding {
    @NonNull
    private androidx.appcompat.widget.AppCompatButton rootView;

    @NonNull
    @Override
    public androidx.appcompat.widget.AppCompatButton getRoot() {
        return rootView;
    }
}
