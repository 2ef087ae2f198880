package ru.obretec.mobile.ebs.presentation.security

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching VerificationCodeInfoBSPresenter.
 */
class `VerificationCodeInfoBSPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `VerificationCodeInfoBSView$$State`()
}
