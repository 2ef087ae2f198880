/*
 * Holds a LinearLayout root view and returns it from getRoot, the single ViewBinding method; no
 * child views are exposed.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShimmerProfileSettingsRelatedAccountsBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
