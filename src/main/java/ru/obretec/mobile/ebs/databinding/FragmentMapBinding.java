/*
 * Wraps a single view of any type without child lookups; FragmentMapBaseBinding uses it for its
 * map_container child.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentMapBinding implements ViewBinding {
    private final View rootView;

    private FragmentMapBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null view throws NullPointerException with message rootView; any non-null view is accepted
     * as is.
     */
    public static FragmentMapBinding bind(View rootView) {
        if (rootView != null) {
            return new FragmentMapBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
