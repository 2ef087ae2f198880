/*
 * Queues and forwards the two error calls that DevView inherits through BaseView. Each call
 * becomes a command with AddToEndSingleStrategy: beforeApply replaces any stored command with the
 * same tag, then, if a view is attached, every view is called and afterApply runs. With no view
 * the method stops after storing the command, and Moxy replays the queue through each command's
 * apply when a view attaches.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/* ViewState to use with AddToEndSingleStrategy */
class `DevView$$State` : MvpViewState<DevView>(), DevView {
    /**
     * Holds all nine showErrorInfo arguments, including nullable callbacks, so apply can repeat
     * the exact call later; a newer showErrorInfo replaces it in the queue.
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
    ) : ViewCommand<DevView>(
        "showErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevView) {
            view.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction
            )
        }
    }

    /**
     * Uses its own tag, so it leaves a stored ShowErrorInfoCommand in place; after show and then
     * hide, replay runs both and ends with the error hidden.
     */
    inner class HideErrorInfoCommand : ViewCommand<DevView>(
        "hideErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevView) {
            view.hideErrorInfo()
        }
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        val command = ShowErrorInfoCommand(
            errorInfo,
            exceptionLog,
            action,
            secondaryButtonAction,
            thirdAction,
            textButtonAction,
            forceShowTextButton,
            textButtonTextRes,
            retryAction
        )
        viewCommands.beforeApply(command)
        // Stopping here skips the forwarding loop and afterApply but keeps the command stored by
        // beforeApply.
        if (hasNotView()) return
        views.forEach {
            it.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction
            )
        }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }
}
