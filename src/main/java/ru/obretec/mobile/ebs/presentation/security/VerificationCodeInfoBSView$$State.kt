package ru.obretec.mobile.ebs.presentation.security

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `VerificationCodeInfoBSView$$State` : MvpViewState<VerificationCodeInfoBSView>(), VerificationCodeInfoBSView {

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.close() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class CloseCommand internal constructor() :
        ViewCommand<VerificationCodeInfoBSView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: VerificationCodeInfoBSView) {
            viewState.close()
        }
    }
}
