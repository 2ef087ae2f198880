/*
 * Moxy view state for SetupSkziView. Each call is recorded under AddToEndSingleStrategy with its
 * method name as tag, then forwarded to the attached views, or only recorded when none are
 * attached. With the three tags all different, a replay restores the latest start, progress and
 * error calls in the order they were last made.
 */
package ru.obretec.mobile.ebs.presentation.skzi

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `SetupSkziView$$State` : MvpViewState<SetupSkziView>(), SetupSkziView {

    override fun showSetupStarted() {
        val command = ShowSetupStartedCommand()
        // Recorded before the view check, so a view attached later still learns that the setup has
        // started.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSetupStarted() }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from showSetupStarted. Both can stay queued, and the later of the two is
     * replayed last.
     */
    override fun showSetupProgress() {
        val command = ShowSetupProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSetupProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The retry actions may be null. The ones given here are stored in the command and handed
     * again to any view attached later.
     */
    override fun showErrorScreen(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, primaryRepeatAction: (() -> Unit)?, secondaryRepeatAction: (() -> Unit)?) {
        val command = ShowErrorScreenCommand(errorInfo, exceptionLog, primaryRepeatAction, secondaryRepeatAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorScreen(errorInfo, exceptionLog, primaryRepeatAction, secondaryRepeatAction) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowSetupStartedCommand internal constructor() :
        ViewCommand<SetupSkziView>("showSetupStarted", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the start call on a newly attached view.
         */
        override fun apply(viewState: SetupSkziView) {
            viewState.showSetupStarted()
        }
    }

    inner class ShowSetupProgressCommand internal constructor() :
        ViewCommand<SetupSkziView>("showSetupProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SetupSkziView) {
            viewState.showSetupProgress()
        }
    }

    /**
     * Stores the error, its log and both retry actions for replay.
     */
    inner class ShowErrorScreenCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val primaryRepeatAction: (() -> Unit)?, val secondaryRepeatAction: (() -> Unit)?) :
        ViewCommand<SetupSkziView>("showErrorScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SetupSkziView) {
            viewState.showErrorScreen(errorInfo, exceptionLog, primaryRepeatAction, secondaryRepeatAction)
        }
    }
}
