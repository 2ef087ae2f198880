/*
 * Exposes a single ProgressBarWithMessage as its root through getRoot, with no child view fields
 * and no bind method.
 */
package ru.obretec.mobile.ebs.databinding;

import androidx.viewbinding.ViewBinding;

import ru.obretec.ebs.core.ui.view.ProgressBarWithMessage;

public final class FragmentOrganizationDeeplinkCheckerBinding implements ViewBinding {
    private ProgressBarWithMessage rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ProgressBarWithMessage getRoot() {
        return this.rootView;
    }
}
