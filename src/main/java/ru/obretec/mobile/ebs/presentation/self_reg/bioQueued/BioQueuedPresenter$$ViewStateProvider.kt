package ru.obretec.mobile.ebs.presentation.self_reg.bioQueued

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new `BioQueuedView$$State` on every call, which Moxy uses as the presenter's view proxy.
 */
class `BioQueuedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `BioQueuedView$$State`()
}
