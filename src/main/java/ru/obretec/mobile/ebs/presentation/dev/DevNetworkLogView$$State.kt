/*
 * Backs the network log screen's view state: each DevNetworkLogView call becomes a command, passes
 * through that command's strategy, and is applied to each attached view. Only showNetworkLog uses
 * AddToEndSingleStrategy, so the last list shown is restored to a re-created view. The progress,
 * file and request calls are OneExecutionStateStrategy commands, removed once delivered. Calls
 * that arrive with no view attached are queued and applied on the next attach.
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
class `DevNetworkLogView$$State` : MvpViewState<DevNetworkLogView>(), DevNetworkLogView {

    override fun showNetworkLog(log: List<NetworkLogItem>) {
        val command = ShowNetworkLogCommand(log)
        // Each refresh replaces the previous ShowNetworkLogCommand, so only the newest list is
        // kept for replay, however often updateLogData runs.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply; the command stays queued
        // until a view attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showNetworkLog(log) }
        // For the log list, afterApply leaves the command queued, which is what restores the list
        // later.
        viewCommands.afterApply(command)
    }

    override fun showLogFileCreatingStarted() {
        val command = ShowLogFileCreatingStartedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLogFileCreatingStarted() }
        viewCommands.afterApply(command)
    }

    override fun showLogFileCreatingFinished() {
        val command = ShowLogFileCreatingFinishedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLogFileCreatingFinished() }
        viewCommands.afterApply(command)
    }

    override fun showLogFileCreatingError() {
        val command = ShowLogFileCreatingErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLogFileCreatingError() }
        viewCommands.afterApply(command)
    }

    override fun createLogFile(fileName: String, log: List<NetworkLogItem>) {
        // The list captured here is the one mapped in createNetworkLogFile at call time, so a
        // delayed delivery writes that list rather than the log as it stands then.
        val command = CreateLogFileCommand(fileName, log)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // An exception from a view's createLogFile leaves this method before afterApply and
        // reaches createNetworkLogFile, whose catch shows the error and requests the settings.
        views.forEach { view -> view.createLogFile(fileName, log) }
        viewCommands.afterApply(command)
    }

    override fun onCreateFileRequested() {
        // Request commands such as this one are one-time: they are delivered once to the attached
        // views and then removed, so a re-created view does not repeat the request.
        val command = OnCreateFileRequestedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onCreateFileRequested() }
        viewCommands.afterApply(command)
    }

    override fun onUpdateDataRequested() {
        // The presenter sends this on first attach and after the log is cleared; because it is
        // one-time, it is not repeated when the view is re-created.
        val command = OnUpdateDataRequestedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onUpdateDataRequested() }
        viewCommands.afterApply(command)
    }

    override fun onOpenSettingsRequested() {
        // This is queued only after a failed createLogFile, following showLogFileCreatingError in
        // the same presenter call.
        val command = OnOpenSettingsRequestedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onOpenSettingsRequested() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowNetworkLogCommand internal constructor(val log: List<NetworkLogItem>) :
        ViewCommand<DevNetworkLogView>("showNetworkLog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.showNetworkLog(log)
        }
    }

    inner class ShowLogFileCreatingStartedCommand internal constructor() :
        ViewCommand<DevNetworkLogView>("showLogFileCreatingStarted", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.showLogFileCreatingStarted()
        }
    }

    inner class ShowLogFileCreatingFinishedCommand internal constructor() :
        ViewCommand<DevNetworkLogView>("showLogFileCreatingFinished", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.showLogFileCreatingFinished()
        }
    }

    inner class ShowLogFileCreatingErrorCommand internal constructor() :
        ViewCommand<DevNetworkLogView>("showLogFileCreatingError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.showLogFileCreatingError()
        }
    }

    inner class CreateLogFileCommand internal constructor(val fileName: String, val log: List<NetworkLogItem>) :
        ViewCommand<DevNetworkLogView>("createLogFile", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.createLogFile(fileName, log)
        }
    }

    inner class OnCreateFileRequestedCommand internal constructor() :
        ViewCommand<DevNetworkLogView>("onCreateFileRequested", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.onCreateFileRequested()
        }
    }

    inner class OnUpdateDataRequestedCommand internal constructor() :
        ViewCommand<DevNetworkLogView>("onUpdateDataRequested", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.onUpdateDataRequested()
        }
    }

    inner class OnOpenSettingsRequestedCommand internal constructor() :
        ViewCommand<DevNetworkLogView>("onOpenSettingsRequested", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevNetworkLogView) {
            viewState.onOpenSettingsRequested()
        }
    }
}
