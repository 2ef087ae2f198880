/*
 * Mirrors the network log details screen for its presenter: each DevNetworkLogDetailsView call is
 * wrapped in a command, run through that command's strategy, and applied to each attached view.
 * Only showLogItem uses AddToEndSingleStrategy, so the displayed request is the one command a
 * re-created view gets back. All other calls, including the clipboard, file and message calls, are
 * OneExecutionStateStrategy commands that are dropped after their first delivery. A call made
 * while no view is attached is held in the queue and applied once a view attaches.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevNetworkLogDetailsView$$State` : MvpViewState<DevNetworkLogDetailsView>(), DevNetworkLogDetailsView {

    override fun showLogItem(networkLogItem: NetworkLogItem) {
        val command = ShowLogItemCommand(networkLogItem)
        // A new showLogItem replaces any earlier ShowLogItemCommand in the queue, so loading
        // another id leaves only the latest item for replay.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply: the command stays queued
        // and is delivered on the next attach.
        if (hasNotView()) return

        views.forEach { view -> view.showLogItem(networkLogItem) }
        // For showLogItem, afterApply keeps the command, which is why the item reappears after the
        // view is re-created.
        viewCommands.afterApply(command)
    }

    override fun copyLogToClipboard(networkLogItem: NetworkLogItem) {
        val command = CopyLogToClipboardCommand(networkLogItem)
        // This is a one-time command: with a view attached, the copy runs once and afterApply
        // removes it; with none attached, it waits and runs when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.copyLogToClipboard(networkLogItem) }
        viewCommands.afterApply(command)
    }

    override fun shareLogFile(fileName: String, networkLogItem: NetworkLogItem) {
        val command = ShareLogFileCommand(fileName, networkLogItem)
        // fileName and the item are captured together, so a delayed delivery uses the file name
        // computed at call time.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.shareLogFile(fileName, networkLogItem) }
        // An exception from a view's shareLogFile leaves this method before afterApply and
        // propagates to the caller; onSaveLogClick in the presenter catches it.
        viewCommands.afterApply(command)
    }

    override fun onSaveLogClick() {
        val command = OnSaveLogClickCommand()
        // onSaveLogClick, onShareLogClick and onCopyLogClick are sent to the view as one-time
        // commands; with no view attached, they wait for the next one.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onSaveLogClick() }
        viewCommands.afterApply(command)
    }

    override fun onShareLogClick() {
        val command = OnShareLogClickCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onShareLogClick() }
        viewCommands.afterApply(command)
    }

    override fun onCopyLogClick() {
        val command = OnCopyLogClickCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onCopyLogClick() }
        viewCommands.afterApply(command)
    }

    override fun showFileSavingMessage() {
        // The saving, saved and error messages are each one-time: they are shown once per call and
        // not replayed to a re-created view.
        val command = ShowFileSavingMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFileSavingMessage() }
        viewCommands.afterApply(command)
    }

    override fun showFileSavedMessage() {
        val command = ShowFileSavedMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFileSavedMessage() }
        viewCommands.afterApply(command)
    }

    override fun showFileErrorMessage() {
        val command = ShowFileErrorMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFileErrorMessage() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLogItemCommand internal constructor(val networkLogItem: NetworkLogItem) :
        ViewCommand<DevNetworkLogDetailsView>("showLogItem", AddToEndSingleStrategy::class.java) {
        /**
         * apply is how the queue replays a kept command to a view that attaches later; it repeats
         * the same call with the stored arguments.
         */
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.showLogItem(networkLogItem)
        }
    }

    inner class CopyLogToClipboardCommand internal constructor(val networkLogItem: NetworkLogItem) :
        ViewCommand<DevNetworkLogDetailsView>("copyLogToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.copyLogToClipboard(networkLogItem)
        }
    }

    inner class ShareLogFileCommand internal constructor(val fileName: String, val networkLogItem: NetworkLogItem) :
        ViewCommand<DevNetworkLogDetailsView>("shareLogFile", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.shareLogFile(fileName, networkLogItem)
        }
    }

    inner class OnSaveLogClickCommand internal constructor() :
        ViewCommand<DevNetworkLogDetailsView>("onSaveLogClick", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.onSaveLogClick()
        }
    }

    inner class OnShareLogClickCommand internal constructor() :
        ViewCommand<DevNetworkLogDetailsView>("onShareLogClick", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.onShareLogClick()
        }
    }

    inner class OnCopyLogClickCommand internal constructor() :
        ViewCommand<DevNetworkLogDetailsView>("onCopyLogClick", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.onCopyLogClick()
        }
    }

    inner class ShowFileSavingMessageCommand internal constructor() :
        ViewCommand<DevNetworkLogDetailsView>("showFileSavingMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.showFileSavingMessage()
        }
    }

    inner class ShowFileSavedMessageCommand internal constructor() :
        ViewCommand<DevNetworkLogDetailsView>("showFileSavedMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.showFileSavedMessage()
        }
    }

    inner class ShowFileErrorMessageCommand internal constructor() :
        ViewCommand<DevNetworkLogDetailsView>("showFileErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogDetailsView) {
            viewState.showFileErrorMessage()
        }
    }
}
