/*
 * Binds the view_app_update_btn layout, whose root is a single AppCompatButton, so bind only
 * checks for null and casts, and both rootView and button refer to that one view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewAppUpdateBtnBinding implements ViewBinding {
    @NonNull
    private final AppCompatButton rootView;

    @NonNull
    public final AppCompatButton button;

    private ViewAppUpdateBtnBinding(
            @NonNull AppCompatButton rootView, @NonNull AppCompatButton button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppUpdateBtnBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException named rootView rather than at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException from this cast.
        AppCompatButton button = (AppCompatButton) rootView;

        return new ViewAppUpdateBtnBinding((AppCompatButton) rootView, button);
    }

    @NonNull
    public static ViewAppUpdateBtnBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached so bind sees the button itself; addView then needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_app_update_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
