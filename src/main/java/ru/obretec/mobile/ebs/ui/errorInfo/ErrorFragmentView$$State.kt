/*
 * Sits between the presenter and the attached ErrorFragmentViews. Each call becomes a command that
 * viewCommands stores and that is applied to every attached view. Stored commands are replayed to
 * views that attach later. Both command kinds use AddToEndSingleStrategy, so only the latest
 * command with a given tag stays queued.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `ErrorFragmentView$$State` : MvpViewState<ErrorFragmentView>(), ErrorFragmentView {

    override fun hideErrorInfo() {
        val cmd = HideErrorInfoCommand()
        viewCommands.beforeApply(cmd)
        // Returning here still keeps the command that beforeApply stored, so the command is
        // replayed once a view attaches; afterApply is then skipped.
        if (hasNotView()) return
        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(cmd)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        // The command keeps every lambda, so the lambdas stay reachable while the command is
        // queued.
        val cmd = ShowErrorInfoCommand(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
            forceShowTextButton, textButtonTextRes, retryAction
        )
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach {
            it.showErrorInfo(
                errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction,
                textButtonAction, forceShowTextButton, textButtonTextRes, retryAction
            )
        }
        viewCommands.afterApply(cmd)

    }

    inner class HideErrorInfoCommand : ViewCommand<ErrorFragmentView>(
        "hideErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewTarget: ErrorFragmentView) {
            viewTarget.hideErrorInfo()
        }
    }

    /**
     * Holds the full argument list, so a view that attaches later gets the same error, log and
     * button actions.
     */
    inner class ShowErrorInfoCommand(
        val errorInfo: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val action: (() -> Unit)?,
        val secondaryButtonAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val textButtonAction: (() -> Unit)?,
        val forceShowTextButton: Boolean,
        val textButtonTextRes: Int,
        val retryAction: (() -> Unit)?
    ) : ViewCommand<ErrorFragmentView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewTarget: ErrorFragmentView) {
            viewTarget.showErrorInfo(
                errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction,
                textButtonAction, forceShowTextButton, textButtonTextRes, retryAction
            )
        }
    }
}
