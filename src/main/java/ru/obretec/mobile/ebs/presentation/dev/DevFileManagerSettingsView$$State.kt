/*
 * Queues the two toggle calls of DevFileManagerSettingsView as commands and forwards them to the
 * attached views. Each toggle has its own AddToEndSingleStrategy command kind, so the queue keeps
 * the latest checked value of each, and a view attached later gets both replayed.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevFileManagerSettingsView$$State` : MvpViewState<DevFileManagerSettingsView>(), DevFileManagerSettingsView {

    /**
     * Calling setFirstToggle(true) then setFirstToggle(false) leaves only the false command; the
     * queued setSecondToggle command is untouched.
     */
    override fun setFirstToggle(isChecked: Boolean) {
        val command = SetFirstToggleCommand(isChecked)
        viewCommands.beforeApply(command)

        // A call made with no view attached is kept for replay, so loadSettings may run before the
        // screen attaches.
        if (hasNotView()) return

        views.forEach { view -> view.setFirstToggle(isChecked) }
        viewCommands.afterApply(command)
    }

    override fun setSecondToggle(isChecked: Boolean) {
        val command = SetSecondToggleCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSecondToggle(isChecked) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class SetFirstToggleCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<DevFileManagerSettingsView>("setFirstToggle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevFileManagerSettingsView) {
            viewState.setFirstToggle(isChecked)
        }
    }

    inner class SetSecondToggleCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<DevFileManagerSettingsView>("setSecondToggle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevFileManagerSettingsView) {
            viewState.setSecondToggle(isChecked)
        }
    }
}
