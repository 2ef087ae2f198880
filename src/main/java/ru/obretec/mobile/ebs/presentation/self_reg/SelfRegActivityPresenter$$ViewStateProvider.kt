/*
 * Gives Moxy a new SelfRegActivityView$$State as the view state of SelfRegActivityPresenter each
 * time it asks.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelfRegActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegActivityView$$State`()
}
