package ru.obretec.mobile.ebs.presentation.integrity_check

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh IntegrityCheckView$$State for IntegrityCheckPresenter.
 */
class `IntegrityCheckPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IntegrityCheckView$$State`()
}
