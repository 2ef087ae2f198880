/*
 * Exposes only a ConstraintLayout root through getRoot, with no bind method and no child view
 * fields.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
