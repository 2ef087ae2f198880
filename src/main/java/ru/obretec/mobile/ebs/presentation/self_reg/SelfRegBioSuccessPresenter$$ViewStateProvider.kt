/*
 * Moxy gets a new SelfRegBioSuccessView$$State from each call and uses it as the presenter's
 * viewState.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelfRegBioSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelfRegBioSuccessView$$State`()
    }
}
