/*
 * Keeps the integrity check's single command, showErrorInfo, for a view attached later. A new call
 * replaces the stored one, so only the latest result and its callbacks are replayed.
 */
package ru.obretec.mobile.ebs.presentation.integrity_check

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `IntegrityCheckView$$State` : MvpViewState<IntegrityCheckView>(), IntegrityCheckView {

    /**
     * The interface defaults the three callbacks to null. They are stored as passed, null
     * included.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, log: ExceptionLog?, onAction: (() -> Unit)?, onAbort: (() -> Unit)?, onFilesIntegrity: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, log, onAction, onAbort, onFilesIntegrity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, log, onAction, onAbort, onFilesIntegrity) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val log: ExceptionLog?, val onAction: (() -> Unit)?, val onAbort: (() -> Unit)?, val onFilesIntegrity: (() -> Unit)?) :
        ViewCommand<IntegrityCheckView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replay calls the view with the saved arguments, the same lambda objects included.
         */
        override fun apply(viewState: IntegrityCheckView) {
            viewState.showErrorInfo(errorInfo, log, onAction, onAbort, onFilesIntegrity)
        }
    }
}
