/*
 * Binding type for a dialog whose root is a LinearLayout; getRoot returns whatever the rootView
 * field holds.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCsiSdkBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
