package ru.obretec.mobile.ebs.presentation.error

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `ErrorWidgetView$$State` : MvpViewState<ErrorWidgetView>(), ErrorWidgetView {

    override fun confirmCloseApp(onConfirm: () -> Unit) {
        val command = ConfirmCloseAppCommand(onConfirm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.confirmCloseApp(onConfirm) }
        viewCommands.afterApply(command)
    }

    inner class ConfirmCloseAppCommand internal constructor(val onConfirm: () -> Unit) :
        ViewCommand<ErrorWidgetView>("confirmCloseApp", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ErrorWidgetView) {
            viewState.confirmCloseApp(onConfirm)
        }
    }
}
