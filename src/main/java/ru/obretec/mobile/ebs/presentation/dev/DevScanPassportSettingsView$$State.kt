/*
 * Holds the passport scan settings screen's view state: showScanState and showMessage are queued
 * as commands, applied to each attached view, and replayed to views attached later as their
 * strategies allow. A new scan state replaces the kept one, and a message is removed after its
 * first delivery.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.dev.PassportScanState

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevScanPassportSettingsView$$State` : MvpViewState<DevScanPassportSettingsView>(), DevScanPassportSettingsView {

    override fun showScanState(state: PassportScanState) {
        val command = ShowScanStateCommand(state)
        // Each reload from loadState replaces the earlier ShowScanStateCommand, so a re-created
        // view gets only the latest state.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showScanState(state) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so a message waits in the
        // queue and is shown once when a view attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowScanStateCommand internal constructor(val state: PassportScanState) :
        ViewCommand<DevScanPassportSettingsView>("showScanState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevScanPassportSettingsView) {
            viewState.showScanState(state)
        }
    }

    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<DevScanPassportSettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevScanPassportSettingsView) {
            viewState.showMessage(message)
        }
    }
}
