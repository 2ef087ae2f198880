/*
 * Implements DevSettingsView for Moxy as the viewState of DevSettingsPresenter. Each method builds
 * a command and lets the queue record it under its strategy. When no view is attached it returns
 * early; otherwise it calls every attached view and then lets the strategy finish the command.
 * Only showAppInfo uses AddToEndSingleStrategy and is replayed to each newly attached view. Every
 * other command uses OneExecutionStateStrategy: if no view is attached it waits in the queue, and
 * it reaches a view once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevSettingsView$$State` : MvpViewState<DevSettingsView>(), DevSettingsView {

    /**
     * A new ShowAppInfoCommand replaces the kept one, so a recreated screen gets the latest app
     * info from the queue.
     */
    override fun showAppInfo(appInfo: AppInfo) {
        val command = ShowAppInfoCommand(appInfo)
        // Recording before the view check keeps the command for views that attach later.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showAppInfo(appInfo) }
        viewCommands.afterApply(command)
    }

    /**
     * Sent before the logcat is loaded. If it was delivered once and the screen is then recreated,
     * it is not shown again.
     */
    override fun showLogFileCreating() {
        val command = ShowLogFileCreatingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLogFileCreating() }
        viewCommands.afterApply(command)
    }

    /**
     * Comes after saveLogFile in the export, so with several views attached each view gets the
     * file first and the created state second.
     */
    override fun showLogFileCreated() {
        val command = ShowLogFileCreatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLogFileCreated() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent when loading the logcat fails. Like the other export states, it is delivered once.
     */
    override fun showLogFileError() {
        val command = ShowLogFileErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLogFileError() }
        viewCommands.afterApply(command)
    }

    /**
     * fileText holds the whole export. With no view attached the command stays queued and is
     * applied once to the next view, so the file is still written after the screen is recreated.
     */
    override fun saveLogFile(fileName: String, fileText: String) {
        val command = SaveLogFileCommand(fileName, fileText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.saveLogFile(fileName, fileText) }
        viewCommands.afterApply(command)
    }

    /**
     * The presenter sends this to ask the screen to start the export. If it is queued while no
     * view is attached, it reaches the next view once.
     */
    override fun startLogcatExport() {
        val command = StartLogcatExportCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.startLogcatExport() }
        viewCommands.afterApply(command)
    }

    override fun refreshLogcat() {
        val command = RefreshLogcatCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.refreshLogcat() }
        viewCommands.afterApply(command)
    }

    override fun stopLogcat() {
        val command = StopLogcatCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.stopLogcat() }
        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.closeScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a screen recreated after it finished is not finished again.
     */
    override fun finishWithResultOk() {
        val command = FinishWithResultOkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.finishWithResultOk() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowAppInfoCommand internal constructor(val appInfo: AppInfo) :
        ViewCommand<DevSettingsView>("showAppInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the kept app info to a view attached after the original call.
         */
        override fun apply(viewState: DevSettingsView) {
            viewState.showAppInfo(appInfo)
        }
    }

    /**
     * Carries no data. The command name and the one-shot strategy are all the queue needs to
     * deliver it once.
     */
    inner class ShowLogFileCreatingCommand internal constructor() :
        ViewCommand<DevSettingsView>("showLogFileCreating", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.showLogFileCreating()
        }
    }

    inner class ShowLogFileCreatedCommand internal constructor() :
        ViewCommand<DevSettingsView>("showLogFileCreated", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.showLogFileCreated()
        }
    }

    inner class ShowLogFileErrorCommand internal constructor() :
        ViewCommand<DevSettingsView>("showLogFileError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.showLogFileError()
        }
    }

    /**
     * Holds both strings until it is applied, so a long log text stays in memory for as long as
     * the command is queued.
     */
    inner class SaveLogFileCommand internal constructor(val fileName: String, val fileText: String) :
        ViewCommand<DevSettingsView>("saveLogFile", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.saveLogFile(fileName, fileText)
        }
    }

    /**
     * Applied to a view only once, so the screen's export request is not repeated when the screen
     * is recreated.
     */
    inner class StartLogcatExportCommand internal constructor() :
        ViewCommand<DevSettingsView>("startLogcatExport", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.startLogcatExport()
        }
    }

    inner class RefreshLogcatCommand internal constructor() :
        ViewCommand<DevSettingsView>("refreshLogcat", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.refreshLogcat()
        }
    }

    inner class StopLogcatCommand internal constructor() :
        ViewCommand<DevSettingsView>("stopLogcat", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.stopLogcat()
        }
    }

    inner class CloseScreenCommand internal constructor() :
        ViewCommand<DevSettingsView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            viewState.closeScreen()
        }
    }

    inner class FinishWithResultOkCommand internal constructor() :
        ViewCommand<DevSettingsView>("finishWithResultOk", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevSettingsView) {
            // Forwards the close request to the view; the screen decides how the OK result is
            // returned.
            viewState.finishWithResultOk()
        }
    }
}
