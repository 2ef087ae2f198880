/*
 * Queues each DevAuthSettingsView call as a command and forwards it to the attached views.
 * showState uses AddToEndSingleStrategy, so only the latest AuthState is kept and replayed to a
 * view attached later. showMessage uses OneExecutionStateStrategy, so a message waits in the queue
 * only until it has reached a view once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.dev.AuthState

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevAuthSettingsView$$State` : MvpViewState<DevAuthSettingsView>(), DevAuthSettingsView {

    override fun showState(state: AuthState) {
        val command = ShowStateCommand(state)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued: a state is replayed on attach, and a
        // message is delivered then.
        if (hasNotView()) return

        views.forEach { view -> view.showState(state) }
        // For a message this removes the command, so a later reattach does not show it again.
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowStateCommand internal constructor(val state: AuthState) :
        ViewCommand<DevAuthSettingsView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevAuthSettingsView) {
            viewState.showState(state)
        }
    }

    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<DevAuthSettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevAuthSettingsView) {
            viewState.showMessage(message)
        }
    }
}
