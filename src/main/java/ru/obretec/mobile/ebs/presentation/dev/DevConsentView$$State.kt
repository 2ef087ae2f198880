package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevConsentView$$State` : MvpViewState<DevConsentView>(), DevConsentView {

    override fun showDialog(resId: Int) {
        val command = ShowDialogCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDialog(resId) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowDialogCommand internal constructor(val resId: Int) :
        ViewCommand<DevConsentView>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevConsentView) {
            viewState.showDialog(resId)
        }
    }
}
