/*
 * Binding type for a layout whose root is a MaterialButton; getRoot returns the rootView field as
 * it stands.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class EsiaButtonBinding implements ViewBinding {
    @NonNull
    private MaterialButton rootView;

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }
}
