package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching MainBioStatusPresenter.
 */
class `MainBioStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainBioStatusView$$State`()
}
