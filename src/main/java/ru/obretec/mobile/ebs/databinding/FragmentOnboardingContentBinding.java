/*
 * Exposes only a ScrollView root through getRoot, with no bind method and no child view fields.
 */
package ru.obretec.mobile.ebs.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingContentBinding implements ViewBinding {
    private ScrollView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }
}
