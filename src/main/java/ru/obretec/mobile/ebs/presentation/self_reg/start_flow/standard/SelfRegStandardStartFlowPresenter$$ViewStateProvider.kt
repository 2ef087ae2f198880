/*
 * Gives Moxy a new SelfRegStandardStartFlowView$$State on each call, the view state behind
 * SelfRegStandardStartFlowPresenter.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelfRegStandardStartFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelfRegStandardStartFlowView$$State`()
    }
}
