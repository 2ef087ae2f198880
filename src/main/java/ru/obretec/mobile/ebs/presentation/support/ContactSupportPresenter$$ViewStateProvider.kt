package ru.obretec.mobile.ebs.presentation.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new `ContactSupportView$$State` for this presenter.
 */
class `ContactSupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ContactSupportView$$State`()
}
