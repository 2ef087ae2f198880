/*
 * Every method follows the same order: build a command, hand it to the command queue, stop if no
 * view is attached, call each attached view, then let the queue finish the command. All four
 * commands use AddToEndSingleStrategy with their method name as tag. The queue therefore keeps at
 * most one command per method, ordered by each method's last call, and a new view gets that order
 * replayed.
 */
package ru.obretec.mobile.ebs.presentation.service

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `CbsServiceView$$State` : MvpViewState<CbsServiceView>(), CbsServiceView {

    override fun showStep(title: String, description: String, logoUrl: String?) {
        val command = ShowStepCommand(title, description, logoUrl)
        // The queue stores the command here whether or not a view is attached, dropping any
        // earlier showStep command.
        viewCommands.beforeApply(command)

        // Without a view the stored command waits for the next attach, and afterApply is not
        // reached.
        if (hasNotView()) return

        views.forEach { view -> view.showStep(title, description, logoUrl) }
        viewCommands.afterApply(command)
    }

    /**
     * Calling setProgressVisible(true) and then (false) leaves only the false command, so a
     * recreated view starts without progress.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        val command = SetProgressVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setProgressVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps all the callbacks, so a view attached later gets the error with the same
     * retry action.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide error use separate tags. After showErrorInfo then hideErrorInfo, both are
     * replayed and the error ends hidden; a later showErrorInfo moves to the end, and the error
     * ends shown.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * Commands are built only by this state and replay their stored arguments through apply.
     */
    inner class ShowStepCommand internal constructor(val title: String, val description: String, val logoUrl: String?) :
        ViewCommand<CbsServiceView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CbsServiceView) {
            viewState.showStep(title, description, logoUrl)
        }
    }

    inner class SetProgressVisibleCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<CbsServiceView>("setProgressVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CbsServiceView) {
            viewState.setProgressVisible(isVisible)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<CbsServiceView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CbsServiceView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<CbsServiceView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CbsServiceView) {
            viewState.hideErrorInfo()
        }
    }
}
