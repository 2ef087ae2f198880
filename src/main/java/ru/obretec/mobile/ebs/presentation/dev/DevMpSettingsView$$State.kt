/*
 * Keeps the developer settings screen in step with its presenter when the view is re-created. Each
 * DevMpSettingsView call becomes a command object, is queued under that command's strategy, and is
 * then applied to each attached view. showFlavors, selectFlavor and showMpState use
 * AddToEndSingleStrategy, so only the latest of each stays in the queue. showMessage and
 * onResetClick use OneExecutionStateStrategy and are dropped once delivered. A call made with no
 * view attached is only queued, and it is applied on the next attach.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.dev.MpState

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevMpSettingsView$$State` : MvpViewState<DevMpSettingsView>(), DevMpSettingsView {

    override fun showFlavors(flavors: List<String>) {
        val command = ShowFlavorsCommand(flavors)
        // The strategy edits the queue before any delivery, so the call is kept even when no view
        // is attached; here it replaces any earlier ShowFlavorsCommand.
        viewCommands.beforeApply(command)

        // With no attached view, the method returns before afterApply, which leaves the command
        // queued for the next view that attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showFlavors(flavors) }
        viewCommands.afterApply(command)
    }

    override fun selectFlavor(position: Int) {
        val command = SelectFlavorCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.selectFlavor(position) }
        viewCommands.afterApply(command)
    }

    override fun showMpState(code: MpState) {
        val command = ShowMpStateCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMpState(code) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /**
     * This is a one-time command: once the attached views receive it, afterApply removes it, so a
     * re-created view does not get it again.
     */
    override fun onResetClick() {
        val command = OnResetClickCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onResetClick() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowFlavorsCommand internal constructor(val flavors: List<String>) :
        ViewCommand<DevMpSettingsView>("showFlavors", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevMpSettingsView) {
            viewState.showFlavors(flavors)
        }
    }

    inner class SelectFlavorCommand internal constructor(val position: Int) :
        ViewCommand<DevMpSettingsView>("selectFlavor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevMpSettingsView) {
            viewState.selectFlavor(position)
        }
    }

    inner class ShowMpStateCommand internal constructor(val code: MpState) :
        ViewCommand<DevMpSettingsView>("showMpState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevMpSettingsView) {
            viewState.showMpState(code)
        }
    }

    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<DevMpSettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevMpSettingsView) {
            viewState.showMessage(message)
        }
    }

    inner class OnResetClickCommand internal constructor() :
        ViewCommand<DevMpSettingsView>("onResetClick", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevMpSettingsView) {
            viewState.onResetClick()
        }
    }
}
